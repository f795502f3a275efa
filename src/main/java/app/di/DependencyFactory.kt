/*
 * Builds one of many dependencies on demand: the id given to the constructor fixes a branch, and
 * each invoke runs that branch again. Branches that construct objects therefore return a new one
 * per call. Other branches read shared holders or forward to static calls. Some branches pass
 * further DependencyFactory instances as function arguments, so one factory can hand out suppliers
 * for other ids instead of built values.
 */
package app.di

import android.app.ActivityManager
import android.os.Build
import android.util.Base64

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.l
import com.moloco.sdk.internal.m
import com.moloco.sdk.internal.ortb.model.I_2
import com.moloco.sdk.internal.ortb.model.O_2
import com.moloco.sdk.internal.ortb.model.Q_2
import com.moloco.sdk.internal.ortb.model.T
import com.moloco.sdk.internal.ortb.model.Z
import com.moloco.sdk.internal.services.bidtoken.B_2
import com.moloco.sdk.internal.services.bidtoken.r_2
import com.moloco.sdk.internal.services.k
import com.moloco.sdk.internal.services.p_2
import com.moloco.sdk.internal.t_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.x_2

import java.util.Locale

import javax.crypto.spec.IvParameterSpec

import la.a0_2

import t9.y_2

import u9.K

/**
 * Lazy instance factory; [id] selects which instance [invoke] builds.
 */
class DependencyFactory(val id: Int) : () -> Any? {
    /**
     * The when covers ids 0 through 28 explicitly. Any other value, negatives included, reaches
     * the else branch, so a mistyped id silently yields that object instead of failing.
     */
    override fun invoke(): Any? = when (id) {
        0 -> i9.d_2()
        1 -> xa.d_2.b("io.ktor.client.plugins.SaveBody")
        // Each call returns a new empty map, so callers never share entries through it.
        2 -> LinkedHashMap<Any?, Any?>()
        // Returns the wall-clock time at the moment of each invoke, boxed as Long; nothing is
        // cached.
        3 -> System.currentTimeMillis()
        4 -> com.moloco.sdk.acm.http.g(com.moloco.sdk.acm.http.b_2.a, com.moloco.sdk.acm.http.b_2.b)
        5 -> HttpClientFactory.createHttpClient(Q9.o_2(20))
        6 -> {
            // One value read here feeds three constructors below. Because z is passed twice, the
            // first two arguments of Q_2 are the same object.
            val value = l.c
            val z = Z(value)
            val t = T(value)
            val o = O_2(value)
            val e = com.moloco.sdk.internal.ortb.model.e_2()
            Q_2(z, z, t, o, e)
        }
        7 -> m(com.moloco.sdk.service_locator.j.b())
        8 -> com.moloco.sdk.internal.ortb.b_2(t_2.a.value as ma.c_2)
        // The name array and the annotation array each hold three entries, one per listed name, so
        // adding a name means extending both arrays in step.
        9 -> a0_2.e(
            "com.moloco.sdk.internal.ortb.model.VerticalAlignment",
            com.moloco.sdk.internal.ortb.model.c_2.values(),
            arrayOf("top", "center", "bottom"),
            arrayOf<Array<Annotation>?>(null, null, null)
        )
        // Same pattern as case 9, with five names and five null annotation slots.
        10 -> a0_2.e(
            "com.moloco.sdk.internal.ortb.model.HorizontalAlignment",
            I_2.values(),
            arrayOf("start", "center", "end", "left", "right"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null)
        )
        // Case 11 passes one factory for case 13 plus two nulls, and case 12 passes three separate
        // factories for case 13. Each is a function value, so case 13 runs only when something
        // invokes it.
        11 -> x_2(DependencyFactory(13), null, null)
        12 -> x_2(DependencyFactory(13), DependencyFactory(13), DependencyFactory(13))
        13 -> y_2.a
        14 -> E6.d_2.a(Q9.o_2(25))
        15 -> {
            MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
            // Each call builds a new HTTP client through HttpClientFactory, so clients are not
            // shared between services built here.
            val httpClient = HttpClientFactory.createHttpClient(
                com.moloco.sdk.internal.http.a_2(
                    com.moloco.sdk.service_locator.f.a().a(),
                    com.moloco.sdk.service_locator.f.b().a(),
                    0
                )
            )
            // The locale language and device fields are read at build time. orEmpty turns a null
            // Build field into an empty string rather than passing null on.
            val bidTokenApi = S6.b_2(
                httpClient,
                com.moloco.sdk.internal.services.bidtoken.l(),
                com.moloco.sdk.internal.services.bidtoken.h(
                    Locale.getDefault().language,
                    Build.MANUFACTURER.orEmpty(),
                    Build.MODEL.orEmpty(),
                    Build.HARDWARE.orEmpty()
                )
            )
            val job = U9.E.e()
            val scope = U9.E.b(K.l(job, ba.d_2.d))
            val setting = c6.i(2)
            val service = k()
            val options = Y8.c_2()
            // All three option fields are set before the options object reaches B_2 on the last
            // line, so the service sees them filled from construction.
            options.b = setting
            options.c = service
            options.d = com.moloco.sdk.internal.services.bidtoken.m("", "", com.moloco.sdk.internal.services.bidtoken.f.a)
            B_2(bidTokenApi, scope, options)
        }
        16 -> {
            MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
            // Reads a shared holder rather than invoking case 15 directly. The cast throws
            // ClassCastException if the holder yields anything other than B_2.
            val serverBidTokenService = com.moloco.sdk.internal.services.bidtoken.a_2.a.value as B_2
            com.moloco.sdk.internal.services.bidtoken.o_2(
                serverBidTokenService,
                com.moloco.sdk.internal.services.bidtoken.t_2(
                    com.moloco.sdk.service_locator.i.b(),
                    r_2(
                        com.moloco.sdk.service_locator.f.b(),
                        com.moloco.sdk.service_locator.f.d.value as com.moloco.sdk.internal.services.i
                    ),
                    G6.b_2(5),
                    com.moloco.sdk.internal.services.bidtoken.providers.l(
                        listOf<com.moloco.sdk.internal.services.bidtoken.providers.j>(
                            com.moloco.sdk.internal.services.bidtoken.providers.v_2().apply { a = Moloco.isInitialized() },
                            com.moloco.sdk.internal.services.bidtoken.providers.u_2(
                                com.moloco.sdk.internal.services.bidtoken.u_2(
                                    InternalMolocoPrivacySettingsImpl(com.tiktok.appevents.s_2.d(null))
                                )
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.r_2(
                                com.moloco.sdk.service_locator.i.e.value as ActivityManager
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.e_2(com.tiktok.appevents.s_2.d(null)),
                            com.moloco.sdk.internal.services.bidtoken.providers.t_2(
                                com.moloco.sdk.service_locator.j.b.value as com.moloco.sdk.internal.services.c_2
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.i(
                                com.moloco.sdk.service_locator.f.f.value as com.moloco.sdk.internal.services.y_2
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.c_2(
                                com.moloco.sdk.service_locator.i.c.value as p_2
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.n_2(
                                com.moloco.sdk.service_locator.f.b(),
                                com.moloco.sdk.service_locator.f.d.value as com.moloco.sdk.internal.services.i
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.g(
                                com.moloco.sdk.service_locator.f.c.value as com.moloco.sdk.internal.services.x_2
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.b_2(
                                com.moloco.sdk.service_locator.f.g.value as com.moloco.sdk.internal.services.m
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.p_2(DependencyFactory(17))
                        )
                    )
                )
            )
        }
        // Returns a property read from a shared holder instead of constructing anything, so
        // repeated calls can yield the same object.
        17 -> (com.moloco.sdk.service_locator.c_2.e.value as com.moloco.sdk.internal.ilrd.r_2).b
        18 -> R9.v_2.a0(Base64.decode(byteArrayOf(), 0))
        19 -> R9.v_2.a0(byteArrayOf())
        20 -> R9.v_2.a0(byteArrayOf())
        21 -> R9.v_2.a0(Base64.decode(byteArrayOf(), 0))
        22 -> IvParameterSpec(Base64.decode("", 0))
        // Cases 23 to 28 and the else branch only forward to static calls, so what they return
        // depends entirely on those calls.
        23 -> MolocoUnityPlugin.a()
        24 -> MolocoUnityPlugin.c()
        25 -> com.moloco.sdk.internal.E(com.moloco.sdk.service_locator.j.b())
        26 -> Moloco.d()
        27 -> Moloco.a()
        28-> Moloco.b()
        else -> Moloco.c()
    }
}
