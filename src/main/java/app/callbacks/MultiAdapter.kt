package app.callbacks

import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.facebook.FacebookSdk
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.internal.c_2
import com.google.crypto.tink.internal.t_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import app.crypto.access.KeyAccess
import app.crypto.aead.GcmKey
import app.crypto.aead.GcmParameters
import app.crypto.aead.GcmSerialization
import app.crypto.keys.CryptoKey
import app.crypto.proto.GcmKeyProto
import app.crypto.util.SecretData
import app.dynamiclinks.Response as Response2
import app.media.PlayerEventListener
import app.media.source.LoadDetails
import app.reactive.functions.Mapper
import app.support.Pipeline
import app.tasks.ResultHolder

import `j$`.util.DesugarCollections

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class MultiAdapter(val kind:Int):
    Mapper,Continuation<Any?,Any?>,Pipeline.Stage,c_2.a_2,DoubleFunction,SimpleBasePlayer.PositionSupplier,ListenerSet.Event<Any?>,h3_2.a_2,Function<Any?,Any?>,FeatureManager.Callback {

constructor(value:Long):this(21)

constructor(eventInfo:PlayerEventListener.EventTime,index:Int,value:Long):this(4)

constructor(eventInfo:PlayerEventListener.EventTime,index:Int,flag:Boolean):this(5)

constructor(eventInfo:PlayerEventListener.EventTime,loadDetails:LoadDetails):this(3)

constructor(eventInfo:PlayerEventListener.EventTime,flag:Boolean,index:Int):this(2)

constructor(owner:Any?,kind:Int):this(kind)

override fun a(o: Any?): Any = j3_2.b(o as Long)
override fun apply(o:Any?):Any?=when(kind){0->{val message=(o as Throwable).message;Response2<Any?>(-1,message ?: "",4)}else->q2_2.x(o as v4_2)}

    override fun c(d: Double): Double {
        // sRGB decoding to linear light, mirrored for negative values
        val magnitude = if (d < 0.0) -d else d
        return Math.copySign(if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4) else magnitude * 0.07739938080495357, d)
    }
override fun invoke(o:Any?){when(kind){2->o as PlayerEventListener;3->o as PlayerEventListener;4->o as PlayerEventListener;5->o as PlayerEventListener;6->o as PlayerEventListener;else->o as AnalyticsListener}}

override fun onCompleted(z:Boolean){when(kind){27->FacebookSdk.g(z);else->`AppEventsManager$start$1`.p(z)}}

override fun then(task: Task<Any?>): Any? =
        if (task.isSuccessful) Tasks.forResult((task.result as ResultHolder).getValue()) else Tasks.forException(task.exception!!)

@Throws(GeneralSecurityException::class)
override fun a(parameters:t_2):CryptoKey{
    val keyAccess=KeyAccess.INSTANCE
    if(!parameters.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")){throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")}
    return try{
        val keyFormat=GcmKeyProto.parseFrom(parameters.c,com.google.crypto.tink.shaded.protobuf.n_2.a())
        if(keyFormat.getVersion()!=0){throw GeneralSecurityException("Only version 0 keys are accepted")}
        val keySize=keyFormat.getKeyValue().size()
        if(keySize!=16&&keySize!=24&&keySize!=32){
            throw InvalidAlgorithmParameterException("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported".format(keySize))
        }
        val variant=GcmSerialization.toVariant(parameters.e)
        val parameterProxy=GcmParameters(keySize,12,16,variant)
        val options=GcmKey.Builder().apply {
            keyBytes=null
            idRequirement=null
            keyParameters=parameterProxy
        }
        options.keyBytes=SecretData.copyOf(keyFormat.getKeyValue().toByteArray(),keyAccess)
        options.idRequirement=parameters.f
        options.build()
    }catch(e:InvalidProtocolBufferException){
        throw GeneralSecurityException("Parsing AesGcmKey failed")
    }
}
companion object{
@JvmStatic fun alwaysThrow():Boolean=throw NullPointerException()
@JvmStatic fun computeOffset(index:Int,activeLeases:Int,managedTags:List<*>):Int=managedTags.size*index+activeLeases
@JvmStatic fun getFromEnd(index:Int,args:ArrayList<*>):Any?{val raw=args[args.size-index]
    return raw}
@JvmStatic fun joinWithChar(delimiter:Char,prefix:String,value:String):String= StringBuilder(prefix).append(delimiter).append(value).toString()
@JvmStatic fun formatMixed(start:Int,end:Int,prefix:String,separator:String,suffix:String):String=
        StringBuilder(prefix).append(start).append(separator).append(end).append(suffix).toString()

@JvmStatic fun concatWithInt(index:Int,prefix:String,middle:String,suffix:String):String=
        StringBuilder(prefix).append(index).append(middle).append(suffix).toString()

@JvmStatic fun appendChar(prefix:String,separator:Char):String=StringBuilder(prefix).append(separator).toString()

@JvmStatic fun prefixClassName(filename:String,channelId:Number):String=channelId.javaClass.name+filename

@JvmStatic fun appendLongAndChar(builder:StringBuilder,time:Long,value:Char):String=builder.run{append(time);append(value);toString()}

@JvmStatic fun appendLongAndString(builder:StringBuilder,time:Long,value:String):String=builder.run{append(time);append(value);toString()}

@JvmStatic fun appendTwo(builder:StringBuilder,first:String,second:String):String=builder.run{append(first);append(second);toString()}

@JvmStatic fun formatLocalized(args:Array<Any?>,position:Int,locale:Locale,pattern:String,separator:String):String=java.lang.String.format(locale,pattern,*args.copyOf(position))

@JvmStatic fun newSynchronizedMap():MutableMap<Any,Any?> =DesugarCollections.synchronizedMap(HashMap<Any,Any?>())

@JvmStatic fun mapOfPair(type:String,payload:String):Map<String,String> = mapOf(Pair(type, payload))

@JvmStatic fun sendConcatenated(prefix:String,suffix:String,sdk:com.applovin.impl.sdk.o_2,key:String){
    sdk.a(key, prefix+suffix)
}}}
