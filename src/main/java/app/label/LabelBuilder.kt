/*
 * Builds readable labels for media tracks and also acts as an event counter, an enum-set
 * constructor and an ad-load callback, all working through the one target field. getTrackName
 * settles a track type, builds label parts with buildRoleString and buildLanguageString, joins the
 * non-empty ones through joinWithSeparator, and falls back to a fixed string when nothing remains.
 */
package app.label

import android.content.res.Resources
import android.text.TextUtils
import app.media.TaggedDispatcher
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxAdView
import com.google.android.exoplayer2.Format
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import events.EventCallback
import flutter.guru.guru_applovin_flutter.MrecAdHandler
import flutter.guru.guru_applovin_flutter.log.Logger
import io.grpc.internal.h0
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import ui.TrackNameProvider
import util.MimeTypes
import util.Util

class LabelBuilder : ObjectConstructor<Any>, EventCallback, DTBAdCallback, h0, TrackNameProvider {
    /**
     * onEvent reads this as an AtomicLong, the label methods read it as Resources, construct reads
     * it as a Type and the ad callbacks read it as an MrecAdHandler; a wrong or null target fails
     * at the cast.
     */
    @JvmField
    var target: Any? = null

    constructor(obj: Any?) {
        this.target = obj
    }

    constructor(resources: Resources) {
        this.target = resources
    }

    constructor()

    override fun onEvent() {
        (this.target as AtomicLong).getAndAdd(1L)
    }

    override fun getTrackName(format: Format): String {
        var trackType = MimeTypes.getTrackType(format.sampleMimeType)
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        // Unknown sample type: guess it from the codecs, then from the video and audio fields
        if (trackType == -1) {
            var mimeType: String? = null
            val codecs = format.codecs
            if (codecs != null) {
                // Trims, then splits on commas with any surrounding spaces, so " a , b " gives [a,
                // b]; an empty codecs string gives no entries.
                val codecList = if (TextUtils.isEmpty(codecs)) emptyList() else codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)"))
                for (codec in codecList) {
                    val codecMimeType = MimeTypes.getMediaMimeType(codec)
                    if (codecMimeType != null && MimeTypes.isVideo(codecMimeType)) {
                        mimeType = codecMimeType
                        break
                    }
                }
            }
            // Audio codecs are searched only when no codec in the list maps to a video type.
            if (mimeType == null) {
                if (codecs != null) {
                    val codecList = if (TextUtils.isEmpty(codecs)) emptyList() else codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)"))
                    for (codec in codecList) {
                        val codecMimeType = MimeTypes.getMediaMimeType(codec)
                        if (codecMimeType != null && MimeTypes.isAudio(codecMimeType)) {
                            mimeType = codecMimeType
                            break
                        }
                    }
                }
                // A matched audio codec gives type 1; otherwise a set width or height gives 2,
                // then a set channel count or sample rate gives 1, and with none of these the type
                // stays -1.
                if (mimeType != null) {
                    trackType = 1
                } else if (width != -1 || height != -1) {
                    trackType = 2
                } else if (channelCount != -1 || format.sampleRate != -1) {
                    trackType = 1
                } else {
                    trackType = -1
                }
            } else {
                trackType = 2
            }
        }
        val resources = this.target as Resources
        val bitrate = format.bitrate
        // Type 2 gets roles, dimensions and bitrate, type 1 gets language, channel layout and
        // bitrate, and any other type gets only the language string.
        val label = if (trackType == 2) {
            // Dimensions appear only when both width and height are known; bitrate is passed in
            // millions, so 2500000 becomes 2.5f for the format string.
            joinWithSeparator(
                buildRoleString(format),
                if (width == -1 || height == -1) "" else resources.getString(2131886327, width, height),
                if (bitrate == -1) "" else resources.getString(2131886325, bitrate / 1000000.0f)
            )
        } else if (trackType == 1) {
            // Unset or sub-1 channel counts add nothing; 1, 2, 6 or 7, and 8 each pick their own
            // string, and every other count, such as 4, shares one general string.
            joinWithSeparator(
                buildLanguageString(format),
                if (channelCount == -1 || channelCount < 1) ""
                else if (channelCount != 1)
                    if (channelCount != 2)
                        if (channelCount == 6 || channelCount == 7) resources.getString(2131886339)
                        else if (channelCount != 8) resources.getString(2131886338)
                        else resources.getString(2131886340)
                    else resources.getString(2131886337)
                else resources.getString(2131886326),
                if (bitrate == -1) "" else resources.getString(2131886325, bitrate / 1000000.0f)
            )
        } else {
            buildLanguageString(format)
        }
        // An empty result, for example an unknown type with no language, roles or label, falls
        // back to a fixed string.
        return if (label.length == 0) resources.getString(2131886341) else label
    }

    /**
     * Skips empty items and folds the rest left to right through a two-argument format string: for
     * ("", a, b), the first non-empty item a is kept as is and is then formatted together with b;
     * a lone non-empty item is returned unchanged.
     */
    fun joinWithSeparator(vararg items: String): String {
        var joined = ""
        for (item in items) {
            if (item.length > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item
                } else {
                    joined = (this.target as Resources).getString(2131886324, joined, item)
                }
            }
        }
        return joined
    }

    /**
     * Requires target to be a parameterized type such as EnumSet<E> and returns an empty EnumSet
     * of its first type argument; a raw type, or an argument that is not a plain class, such as a
     * wildcard, throws JsonIOException.
     */
    override fun construct(): Any {
        val type = this.target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType is Class<*>) {
            // The cast only satisfies the compiler; the set is built for the runtime enum class
            @Suppress("UNCHECKED_CAST")
            return EnumSet.noneOf(elementType as Class<Thread.State>)
        }
        throw JsonIOException("Invalid EnumSet type: " + type.toString())
    }

    /**
     * Adds strings for role bits 2, 4 and 8, and for any bit of mask 1088, always in that order.
     */
    fun buildRoleString(format: Format): String {
        val resources = this.target as Resources
        var roles = ""
        if ((format.roleFlags and 2) != 0) {
            roles = resources.getString(2131886328)
        }
        val roleFlags = format.roleFlags
        if ((roleFlags and 4) != 0) {
            // While roles is still empty, joinWithSeparator returns just the new string, so no
            // leading separator appears.
            roles = joinWithSeparator(roles, resources.getString(2131886331))
        }
        if ((roleFlags and 8) != 0) {
            roles = joinWithSeparator(roles, resources.getString(2131886330))
        }
        return if ((roleFlags and 1088) != 0) joinWithSeparator(roles, resources.getString(2131886329)) else roles
    }

    /**
     * Joins the language's display name with the roles; if both are empty, format.label is used,
     * or the empty string when that is empty too.
     */
    fun buildLanguageString(format: Format): String {
        var displayName = ""
        val language = format.language
        // Empty or "und" languages give no name.
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val sdkInt = Util.SDK_INT
            val locale = if (sdkInt >= 21) Locale.forLanguageTag(language) else Locale(language)
            val displayLocale = if (sdkInt >= 24) Locale.getDefault(Locale.Category.DISPLAY) else Locale.getDefault()
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                // Capitalize the first code point for the display locale
                try {
                    // For example, "français" becomes "Français".
                    val offset = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offset).uppercase(displayLocale) + displayName.substring(offset)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
        }
        var label = joinWithSeparator(displayName, buildRoleString(format))
        if (TextUtils.isEmpty(label)) {
            label = if (!TextUtils.isEmpty(format.label)) format.label else ""
        }
        return label
    }

    /**
     * Logs the failure, then, if the handler has a view, attaches the error under its own key and
     * loads the view anyway; without a view, only the log happens.
     */
    override fun onFailure(adError: AdError) {
        val message = TaggedDispatcher.concat("Amazon:Oops mrec ad load has failed: ", adError.message)
        val handler = this.target as MrecAdHandler
        Logger.log("MrecAd", message)
        val mrecView: MaxAdView? = handler.mrecView
        if (mrecView != null) {
            mrecView.setLocalExtraParameter("amazon_ad_error", adError)
            mrecView.loadAd()
        }
    }

    /**
     * Follows the same path as onFailure, but attaches the response under a different key.
     */
    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        val handler = this.target as MrecAdHandler
        Logger.log("MrecAd", "Amazon MrecAd load success")
        val mrecView: MaxAdView? = handler.mrecView
        if (mrecView != null) {
            mrecView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
            mrecView.loadAd()
        }
    }
}
