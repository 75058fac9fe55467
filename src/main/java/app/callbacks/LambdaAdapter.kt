/*
 * Implements a Function1 whose kind chooses what to do with the incoming value and the stored
 * target. It can complete a deep-link task from a server response, continue a Play Games sign-in,
 * write a JSON element, or forward to another object.
 */
package app.callbacks

import android.net.Uri

import com.abedalkareem.games_services.Auth
import com.abedalkareem.games_services.util.PluginError
import com.google.android.gms.games.AuthenticationResult
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.PlayersClient
import com.google.android.gms.tasks.TaskCompletionSource

import app.dynamiclinks.DeepLink
import app.dynamiclinks.DeepLinkResponse
import app.dynamiclinks.Response as Response2
import app.errors.ErrorCodes
import app.listeners.TaskListenerAdapter

import kotlinx.serialization.json.JsonElement

class LambdaAdapter(val target:Any?,val kind:Int):Function1<Any?,Any?>{
/**
 * Only the adapter is kept; the renderer argument is unused and the kind is fixed at 2.
 */
constructor(renderer:com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g_2,adapter:com.moloco.sdk.common_adapter_internal.a_2):this(adapter,2)

override fun invoke(value:Any?):Any?{
val source=target
return when(kind){
2->com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g_2.c(value as List<*>,source as com.moloco.sdk.common_adapter_internal.a_2)
0->{val response=value as Response2<*>
// Every kind 0 branch completes the source and returns its task. For example, code 3 fails the
// task with the response message whatever the data holds, while code 0 with an unparseable or
// blank deep link fails with "response deeplink is empty".
if(response.code==0&&response.data!=null){
val deepLinkUri=runCatching{Uri.parse((response.data as DeepLinkResponse).deepLink)}.getOrNull()
if(deepLinkUri==null||deepLinkUri.toString().isBlank()){
(source as TaskCompletionSource<DeepLink?>).setException(Exception("response deeplink is empty"))
source.task
}else{(source as TaskCompletionSource<DeepLink?>).setResult(DeepLink(deepLinkUri));source.task}
}else{
(source as TaskCompletionSource<DeepLink?>).setException(Exception(Throwable(response.message)));source.task}}
3->{(source as io.ktor.client.plugins.sse.e).c();Unit}
// A null result does nothing. When authenticated, the current player is loaded, with success and
// failure routed through separate adapters. Otherwise the FailedToAuthenticate code is passed to
// the Auth object.
1->{val success=value as AuthenticationResult?
if(success!=null){
val authenticated=success.isAuthenticated
val autLisener=(source as Auth)
if(authenticated){
val playersClient:PlayersClient=PlayGames.getPlayersClient(autLisener.b.activity)
val currentPlayer=playersClient.currentPlayer
val playerHandler=com.abedalkareem.games_services.h(autLisener)
currentPlayer.addOnSuccessListener(TaskListenerAdapter(playerHandler,7)).addOnFailureListener(
    DispatchAdapter(autLisener,5))}else{(autLisener.a(ErrorCodes.errorFor(PluginError.FailedToAuthenticate),""))}}
Unit}
4->(source as kotlin.text.g_2.b).c(value as Int)
else->{val encoder=source as kotlinx.serialization.json.internal.f
// The key is the last entry of encoder.a, which must be non-empty or last() throws.
encoder.N(encoder.a.last() as String, value as JsonElement)
Unit}}}}
