/*
 * Routes one object's many listener and callback interfaces to whichever delegate it was built
 * with. Each constructor sets an integer type code and stores a delegate in someObj. Most
 * callbacks then either switch on that code or cast someObj to the one type they expect. The four
 * load callbacks share per-type branches, so one adapter follows a loader from progress to
 * completion, error or cancel. Other members forward to a MediaCodec, a serializer Dispatcher, a
 * camera PreviewContainer, a keyboard View or a header builder, and decode runs syndrome-based
 * error correction over a GaloisField. The constructor used therefore decides which methods can be
 * called without failing at a cast.
 */
package app.core

import android.graphics.Region
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.IOException
import java.io.Serializable
import java.net.BindException
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * Multi-purpose adapter whose behavior is selected by [type]; [someObj] holds the delegate used for that type.
 */
class DelegatingAdapter : SurfaceRequestListener, ResultCallback, ValueObserver, LoaderCallback,
    PlaybackEventListener, SegmentIndex, InputBufferQueue, InstallResultCallback, SerializerCollector,
    Resettable, FlingApproach {

    /**
     * Selects the branch taken by onConsumed, onLoadError, onLoadProgress, onLoadCanceled,
     * onLoadCompleted and onFailure; every constructor sets it.
     */
    @JvmField
    var type: Int = 0

    /**
     * Delegate that each forwarding method casts to the one type it expects. A method whose cast
     * does not match the delegate fails at the cast, and so does any non-null cast when the
     * delegate is null.
     */
    @JvmField
    var someObj: Any? = null

    /**
     * Sets only the type code, leaving someObj null.
     */
    constructor(segmentSize: Int, someBool: Boolean) {
        type = segmentSize
    }

    /**
     * Stores the given delegate as is; it must match what the methods used with someInt cast to.
     */
    constructor(someObj: Any?, someInt: Int) {
        type = someInt
        this.someObj = someObj
    }

    /**
     * Builds the default delegate for a type code. For example, 8 yields the HeadersBuilder that
     * addHeader casts to, and 2 yields the IdMap that processPointerEvents reads as pointer
     * history.
     */
    constructor(someInt: Int) {
        type = someInt
        someObj = when (someInt) {
            24 -> {
                Registry(12)
            }

            14 -> {
                Region()
            }

            12 -> {
                mutableStateOf(false)
            }

            8 -> {
                HeadersBuilder(18, false)
            }

            2 -> {
                IdMap(null)
            }

            else -> {
                // For any code not listed, the PlatformCompat argument depends only on whether
                // SDK_INT is at least 28.
                if (Build.VERSION.SDK_INT >= 28) {
                    PlatformCompat(23)
                } else {
                    PlatformCompat(24)
                }
            }
        }
    }

    constructor(source: ContentSource) {
        type = 20
        someObj = StateHolder(DefaultProvider.INSTANCE, source)
    }

    /**
     * On API 30 (R) and later the delegate is an InsetsKeyboardController bound to the view.
     * Earlier, it is a nested adapter of type 18 whose someObj is the view itself, which is what
     * hideSoftInput and showSoftInput cast to.
     */
    constructor(view: View) {
        type = 19
        someObj = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsKeyboardController(view, 18).apply {
                targetView = view
            }
        } else {
            DelegatingAdapter(view, 18)
        }
    }

    /**
     * Runs the type-8 constructor first, so someObj is a HeadersBuilder before any addHeader call.
     * Headers go in as User-Agent, then CSeq (the version as decimal text), then Session only when
     * someString is non-null.
     */
    constructor(version: Int, sessionName: String, someString: String?) : this(8) {
        addHeader("User-Agent", sessionName)
        addHeader("CSeq", version.toString())
        if (someString != null) {
            addHeader("Session", someString)
        }
    }

    constructor(streamId: UUID, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        type = 5
        this.someObj = streamId
    }

    private fun handleError(e: Throwable) {
    }

    private fun reportLoadStarted(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
    }

    private fun reportLoadProgress(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, count: Int) {
    }

    private fun reportLoadRetry(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, count: Int) {
    }

    private fun reportLoadRestart(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, count: Int) {
    }

    /**
     * Only type 25 reacts, by running its PendingTask delegate; every other type ignores the
     * value.
     */
    override fun onConsumed(value: Any?) {
        when (type) {
            25 -> (someObj as PendingTask).run()
            else -> { }
        }
    }

    override fun computeStep(t: Long): Long {
        return 1L
    }

    override fun computeRatio(input: Long, inputFramerate: Long): Long {
        return 1L
    }

    /**
     * Forwards every value unchanged to the ValueConsumer delegate, whatever the type code.
     */
    override fun dispatch(value: Any?) {
        (someObj as ValueConsumer).accept(value)
    }

    /**
     * Returns the retry decision for a failed load. Only a port-binding failure under type 9 can
     * yield RETRY; everything else answers DONT_RETRY. Recorded errors, callbacks and rescheduled
     * refreshes depend on the type.
     */
    override fun onLoadError(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): LoadErrorAction {
        when (type) {
            9 -> {
                val cN = loadable as PeriodHolder
                val loadErrorAction: LoadErrorAction
                val bindFailure = error.cause is BindException
                val tN = someObj as Holder9
                // Port binding failures are retried a limited number of times
                if (bindFailure && tN.portBindRetryCount++ < 3) {
                    loadErrorAction = Allocator.RETRY
                } else {
                    // Before preparation, the error is kept as the preparation error. After
                    // preparation, only non-bind errors become a playbackException tagged with the
                    // track URI, so a bind failure whose retries are used up records nothing.
                    if (!tN.prepared) {
                        tN.preparationError = error
                    } else if (!bindFailure) {
                        tN.playbackException = SessionPlaybackException(
                            cN.track.uri.toString(),
                            error
                        )
                    }
                    loadErrorAction = Allocator.DONT_RETRY
                }
                return loadErrorAction
            }

            11 -> {
                val zN = loadable as Chunk11
                if (!(someObj as Holder11).closed) {
                    (someObj as Holder11).pendingData
                }
                return Allocator.DONT_RETRY
            }

            17 -> {
                (someObj as Holder17).callback.onError(error)
                return Allocator.DONT_RETRY
            }

            else -> {
                val ya = loadable as Chunk
                val iw = someObj as Holder
                // With an inactive holder the failure is silent: no refresh is scheduled, no
                // listener or event is notified, and DONT_RETRY is still returned.
                val active = iw.active
                val result = Allocator.DONT_RETRY
                if (active) {
                    // Errors that are not HttpStatusException get Int.MAX_VALUE. That value
                    // matches neither 410 nor 429, so it takes the duration-based delay path.
                    val httpResponseCode =
                        if (error is HttpStatusException) error.responseCode else Int.MAX_VALUE
                    var disableSteeringManifestRefresh = false
                    var continueLoadingDelayMs: Long
                    // Status 410 clears the steering selection and releases the handler wrapper.
                    // The sentinel delay then skips the postDelayed below and sets
                    // disableSteeringManifestRefresh.
                    if (httpResponseCode == 410) {
                        iw.steeringSelector.setSelection(null)
                        iw.handlerWrapper.release()
                        continueLoadingDelayMs = -9223372036854775807L
                    } else {
                        // Default delay of 300000 ms, replaced below by Retry-After or by the last
                        // known duration.
                        continueLoadingDelayMs = 300000L
                        if (httpResponseCode == 429) {
                            // Retry-After is read as whole seconds from the first header value:
                            // "30" gives 30 * 1000 = 30000 ms. An unparsable value logs a warning
                            // and keeps 300000 ms.
                            val output = ya.dataSource.responseHeaders.get("Retry-After") as List<*>?
                            if (output != null) {
                                try {
                                    continueLoadingDelayMs =
                                        java.lang.Long.parseLong(output[0] as String?) * 1000L
                                } catch (e: NumberFormatException) {
                                    LogUtil.warn(
                                        "SteeringManifestTracker",
                                        "Retry-After header string doesn't contain a parsable long"
                                    )
                                }
                            }
                        } else {
                            // For other failures, the last loaded mediaSourceKey's durationUs
                            // becomes the delay when it is not the sentinel. With no key loaded
                            // yet, the 300000 ms default stays.
                            val mediaSourceKey = iw.mediaSourceKey
                            if (mediaSourceKey != null) {
                                val durationUs = mediaSourceKey.durationUs
                                if (durationUs != -9223372036854775807L) {
                                    continueLoadingDelayMs = durationUs
                                }
                            }
                        }
                    }
                    // The refresh is posted as RefreshTask(iw, 1) after that delay;
                    // onLoadCompleted posts RefreshTask with 0 instead.
                    if (continueLoadingDelayMs != -9223372036854775807L) {
                        val handler = iw.handlerWrapper
                        val refreshTask = RefreshTask(iw, 1)
                        handler.handler.postDelayed(refreshTask, continueLoadingDelayMs)
                    }
                    if (continueLoadingDelayMs == -9223372036854775807L) {
                        disableSteeringManifestRefresh = true
                    }
                    // Listeners and the event dispatcher both learn whether refresh is now
                    // disabled, which is true only on the 410 path.
                    iw.listeners.dispatch(ErrorTask(this, error, disableSteeringManifestRefresh))
                    iw.events.loadError(
                        Holder.createLoadEventInfo(ya, elapsedRealtimeMs, loadDurationMs),
                        8,
                        error,
                        disableSteeringManifestRefresh
                    )
                }
                return result
            }
        }
    }

    /**
     * Appends one value under a standardized header name; someObj must be a HeadersBuilder (type
     * 8). Name and value are trimmed of leading and trailing characters at or below a space,
     * control characters included. A repeated name gains another value in insertion order rather
     * than replacing the old one. The map is created on first use, and each new value list starts
     * with capacity 4.
     */
    fun addHeader(name: String, value: String) {
        val headerName = HeaderNames.toStandardName(name.trim { it <= ' ' })
        val headerValue = value.trim { it <= ' ' }
        val builder = someObj as HeadersBuilder
        RememberNavController.checkEntryNotNull(headerName, headerValue)
        var map = builder.map as HeaderMap<String, CollectionBuilder>?
        if (map == null) {
            map = HeaderMap.create()
            builder.map = map
        }
        var values = map.get(headerName)
        if (values == null) {
            ValueList.EMPTY_ITERATOR
            RememberNavController.checkNonnegative(4, "expectedSize")
            values = ListBuilder(4)
            var map2 = builder.map as HeaderMap<String, CollectionBuilder>?
            if (map2 == null) {
                map2 = HeaderMap.create()
                builder.map = map2
            }
            map2.put(headerName, values)
        }
        values.add(headerValue)
    }

    /**
     * Parses raw "name: value" lines. Splitting on a colon plus at most one whitespace, limited to
     * two parts, keeps later colons in the value: "Session: ab:12" gives name "Session" and value
     * "ab:12". A line without a colon yields one part and is skipped, and each element must be a
     * String or the cast fails.
     */
    fun addHeaders(lines: List<*>) {
        for (i in 0 until lines.size) {
            val line = lines[i] as String
            MessageUtil.DELIMITER
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    /**
     * Corrects the received codeword in place using its [twoS] check symbols and returns the number of
     * corrected symbols.
     */
    @Throws(CorrectionException::class)
    fun decode(received: IntArray, twoS: Int): Int {
        var codeword = received
        // An empty array is rejected before any field work.
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // Leading zero coefficients are stripped before the syndromes are evaluated
        if (length > 1 && received[0] == 0) {
            // Example: [0, 0, 5, 7] gives firstNonZero 2 and codeword [5, 7], and an all-zero
            // array collapses to [0]. Stripping leading zeros leaves the polynomial unchanged, so
            // positions counted from the end stay valid for received.
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                codeword = intArrayOf(0)
            } else {
                val newLength = length - firstNonZero
                codeword = IntArray(newLength)
                System.arraycopy(received, firstNonZero, codeword, 0, newLength)
            }
        }
        // Coefficients are held highest degree first, with index 0 as the leading term. The Horner
        // loop and the position formula at the end both rely on this order.
        val syndromes = IntArray(twoS)
        var noError = true
        val field = someObj as GaloisField
        var index = 0
        while (index < twoS) {
            // Syndrome i is the codeword evaluated at the expTable entry for generatorBase + i.
            val evaluationPoint = field.expTable[field.generatorBase + index]
            var evaluation: Int
            // At 0 only the constant term, the last array element, survives. At 1 the value is the
            // sum of all coefficients, which is XOR in this characteristic-2 field.
            if (evaluationPoint == 0) {
                evaluation = codeword[codeword.size - 1]
            } else if (evaluationPoint == 1) {
                evaluation = 0
                for (k in 0 until codeword.size) {
                    val coefficient = codeword[k]
                    GaloisField.DEFAULT
                    evaluation = evaluation xor coefficient
                }
            } else {
                // Horner's rule: multiply the running value by the point, then add the next lower
                // coefficient by XOR.
                evaluation = codeword[0]
                for (k in 1 until codeword.size) {
                    evaluation = field.multiply(evaluationPoint, evaluation) xor codeword[k]
                }
            }
            // Syndromes are stored in reverse, so the last one computed becomes the leading
            // coefficient of the syndrome polynomial.
            syndromes[twoS - 1 - index] = evaluation
            if (evaluation != 0) {
                noError = false
            }
            index++
        }
        // All syndromes being zero means the word is already valid: nothing is changed and 0 is
        // returned.
        if (noError) {
            return 0
        }
        var dividend = Polynomial(field, syndromes)
        if (twoS < 0) {
            throw IllegalArgumentException()
        }
        // Builds x^twoS, a leading 1 followed by twoS zeros.
        val monomialCoefficients = IntArray(twoS + 1)
        monomialCoefficients[0] = 1
        var divisor = Polynomial(field, monomialCoefficients)
        // Puts the higher-degree polynomial in dividend, which makes x^twoS the dividend and the
        // syndrome polynomial the divisor.
        if (divisor.degree() >= dividend.degree()) {
            val temp = divisor
            divisor = dividend
            dividend = temp
        }
        val zero = field.zero
        // currentT and previousT carry the coefficient sequence whose last value becomes the
        // unnormalized error locator.
        var currentT = field.one
        var previousT = zero
        // Euclidean algorithm, stopped once the remainder degree drops below twoS / 2
        while (divisor.degree() * 2 >= twoS) {
            // A zero remainder before the degree bound is reached ends decoding with
            // CorrectionException.
            if (divisor.isZero()) {
                throw CorrectionException("r_{i-1} was zero")
            }
            // Long division: each pass cancels the dividend's leading term by subtracting scale *
            // x^degreeDiff * divisor, and adds scale * x^degreeDiff to quotient.
            val leadingInverse = field.inverse(divisor.coefficient(divisor.degree()))
            var quotient = zero
            while (dividend.degree() >= divisor.degree() && !dividend.isZero()) {
                val degreeDiff = dividend.degree() - divisor.degree()
                val scale = field.multiply(dividend.coefficient(dividend.degree()), leadingInverse)
                if (degreeDiff < 0) {
                    throw IllegalArgumentException()
                }
                val monomial: Polynomial
                if (scale == 0) {
                    monomial = zero
                } else {
                    // A length degreeDiff + 1 array with only index 0 set is the monomial scale *
                    // x^degreeDiff.
                    val coefficients = IntArray(degreeDiff + 1)
                    coefficients[0] = scale
                    monomial = Polynomial(field, coefficients)
                }
                quotient = quotient.addOrSubtract(monomial)
                if (degreeDiff < 0) {
                    throw IllegalArgumentException()
                }
                val divisorField = divisor.first as GaloisField
                val product: Polynomial
                if (scale == 0) {
                    product = divisorField.zero
                } else {
                    val coefficients = divisor.second as IntArray
                    val size = coefficients.size
                    // Padding the scaled coefficients with degreeDiff trailing zeros multiplies by
                    // x^degreeDiff, because index 0 is the highest degree.
                    val productCoefficients = IntArray(degreeDiff + size)
                    for (k in 0 until size) {
                        productCoefficients[k] = divisorField.multiply(coefficients[k], scale)
                    }
                    product = Polynomial(divisorField, productCoefficients)
                }
                dividend = dividend.addOrSubtract(product)
            }
            val tField = currentT.first as GaloisField
            val quotientField = quotient.first as GaloisField
            if (quotientField != tField) {
                throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
            }
            val product: Polynomial
            // Plain polynomial product of quotient and currentT with XOR as addition; lengths m
            // and n give m + n - 1 coefficients.
            if (!quotient.isZero() && !currentT.isZero()) {
                val quotientCoefficients = quotient.second as IntArray
                val quotientLength = quotientCoefficients.size
                val tCoefficients = currentT.second as IntArray
                val tLength = tCoefficients.size
                val productCoefficients = IntArray(quotientLength + tLength - 1)
                for (x in 0 until quotientLength) {
                    val coefficient = quotientCoefficients[x]
                    for (y in 0 until tLength) {
                        productCoefficients[x + y] =
                            productCoefficients[x + y] xor quotientField.multiply(coefficient, tCoefficients[y])
                    }
                }
                product = Polynomial(quotientField, productCoefficients)
            } else {
                product = quotientField.zero
            }
            // nextT = quotient * currentT + previousT, since subtraction equals addition in this
            // field.
            val nextT = product.addOrSubtract(previousT)
            // The remainder must end with lower degree than the divisor; otherwise the division
            // did not reduce it.
            if (dividend.degree() >= divisor.degree()) {
                throw IllegalStateException(
                    "Division algorithm failed to reduce polynomial? r: $dividend, rLast: $divisor"
                )
            }
            // Shifts the sequences: the old divisor becomes the next dividend, and the remainder
            // becomes the divisor that the loop condition tests.
            val temp = dividend
            dividend = divisor
            divisor = temp
            previousT = currentT
            currentT = nextT
        }
        // A zero constant term in the locator cannot be scaled to 1, so decoding fails.
        val sigmaTildeAtZero = currentT.coefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw CorrectionException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaTildeAtZero)
        // Scaling both by the inverse of sigmaTilde(0) gives the error locator sigma with sigma(0)
        // = 1, plus the matching evaluator omega from the final remainder.
        val sigmaOmega = arrayOf(currentT.multiply(inverse), divisor.multiply(inverse))
        val sigma = sigmaOmega[0]
        val omega = sigmaOmega[1]
        val numErrors = sigma.degree()
        val locations: IntArray
        // With one error, sigma is 1 + X*x, so the location X is read straight from the x
        // coefficient.
        if (numErrors == 1) {
            locations = intArrayOf(sigma.coefficient(1))
        } else {
            locations = IntArray(numErrors)
            var found = 0
            var candidate = 1
            // Tries each nonzero element from 1 up to field.size - 1, and each root r yields the
            // location inverse(r). The search stops early once numErrors roots are found.
            while (candidate < field.size && found < numErrors) {
                if (sigma.evaluateAt(candidate) == 0) {
                    locations[found] = field.inverse(candidate)
                    found++
                }
                candidate++
            }
            // Fewer roots than the locator's degree means the error pattern cannot be located.
            if (found != numErrors) {
                throw CorrectionException("Error locator degree does not match number of roots")
            }
        }
        val errorCount = locations.size
        val magnitudes = IntArray(errorCount)
        // Forney's formula: magnitude = omega(X^-1) / product over every other location X_j of (1
        // + X_j * X^-1).
        for (x in 0 until errorCount) {
            val locationInverse = field.inverse(locations[x])
            var denominator = 1
            for (y in 0 until errorCount) {
                if (x != y) {
                    val term = field.multiply(locations[y], locationInverse)
                    // Toggling bit 0 of term equals term XOR 1, which is adding 1 in the field.
                    denominator = field.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            val magnitude = field.multiply(omega.evaluateAt(locationInverse), field.inverse(denominator))
            magnitudes[x] = magnitude
            // For a nonzero generatorBase, the magnitude is multiplied once more by X^-1.
            if (field.generatorBase != 0) {
                magnitudes[x] = field.multiply(magnitude, locationInverse)
            }
        }
        for (x in 0 until locations.size) {
            // received.size is used even when leading zeros were stripped, because those zeros do
            // not move positions counted from the end.
            val lastIndex = received.size - 1
            val location = locations[x]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // logTable turns a location alpha^k into k, the degree of the bad coefficient, which
            // sits at lastIndex - k. For example, size 10 and k = 3 give index 6. A k larger than
            // lastIndex gives a negative position and a CorrectionException.
            val position = lastIndex - field.logTable[location]
            if (position < 0) {
                throw CorrectionException("Bad error location")
            }
            // Corrects by XOR with the magnitude, in place in the caller's array.
            received[position] = received[position] xor magnitudes[x]
        }
        return locations.size
    }

    /**
     * Asks the input method service to hide the keyboard for the view's window token with no
     * flags. A null delegate makes this a no-op.
     */
    fun hideSoftInput() {
        val view = someObj as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * An unsupported-transport error while not yet on TCP switches the Holder9 to TCP instead of
     * being reported. Any other error, or one raised while already on TCP, is stored as
     * playbackException.
     */
    fun onPlaybackError(error: SessionPlaybackException) {
        val transportUnsupported = error is TransportUnsupportedException
        val period = someObj as Holder9
        if (transportUnsupported && !period.usingTcp) {
            Holder9.retryWithTcp(period)
            return
        }
        period.playbackException = error
    }

    /**
     * Reconciles the timings reported at playback start with the Holder9's tracks. Missing tracks
     * make the source non-seekable, matching loaders get a first timestamp and sequence number,
     * and a pending seek is finished or issued again. Every timing URI needs a non-null path, or
     * the !! throws.
     */
    fun onPlaybackStarted(startPositionUs: Long, trackTimings: ValueList<*>) {
        val paths = ArrayList<String>(trackTimings.size)
        for (i in 0 until trackTimings.size) {
            val path = (trackTimings.get(i) as TrackTiming).uri.path
            paths.add(path!!)
        }
        // A track whose URI path is missing from the timings turns seeking off for the whole
        // source and announces a timeline change. A seek in flight is abandoned: all three seek
        // positions go back to the sentinel and a discontinuity is requested.
        for (i in 0 until (someObj as Holder9).tracks.size) {
            if (!paths.contains(((someObj as Holder9).tracks.get(i) as TrackLoadInfo).loadable.track.uri.path)) {
                val source = (someObj as Holder9).listener.target as StreamSource
                source.seekable = false
                source.notifyTimelineChanged()
                if ((someObj as Holder9).isSeekPending()) {
                    val period = someObj as Holder9
                    period.notifyDiscontinuity = true
                    period.pendingSeekPositionUs = -9223372036854775807L
                    period.requestedSeekPositionUs = -9223372036854775807L
                    period.pendingTcpRetrySeekPositionUs = -9223372036854775807L
                }
            }
        }
        for (i in 0 until trackTimings.size) {
            val timing = trackTimings.get(i) as TrackTiming
            val period = someObj as Holder9
            val uri = timing.uri
            // Finds the first non-canceled loader whose track URI equals the timing's URI as a
            // whole URI, not only its path; if none matches, the timing is skipped.
            var index = 0
            var loadable: PeriodHolder?
            while (true) {
                val loaders = period.loaders
                if (index >= loaders.size) {
                    loadable = null
                    break
                }
                if (!(loaders[index] as TrackLoader).canceled) {
                    val loadInfo = (loaders[index] as TrackLoader).loadInfo
                    if (loadInfo.loadable.track.uri.equals(uri)) {
                        loadable = loadInfo.loadable
                        break
                    }
                }
                index++
            }
            if (loadable != null) {
                val rtpTimestamp = timing.rtpTimestamp
                // The first timestamp and sequence number are set only before the reader has read
                // its first packet. A sentinel timestamp is not applied, but the sequence number
                // still is.
                if (rtpTimestamp != -9223372036854775807L) {
                    if (!loadable.reader.firstPacketRead) {
                        loadable.reader.firstTimestamp = rtpTimestamp
                    }
                }
                val sequenceNumber = timing.sequenceNumber
                if (!loadable.reader.firstPacketRead) {
                    loadable.reader.firstSequenceNumber = sequenceNumber
                }
                if ((someObj as Holder9).isSeekPending()) {
                    val seekingPeriod = someObj as Holder9
                    // Only when the pending seek is still the requested one does the loadable take
                    // startPositionUs and this timing's timestamp as its seek point.
                    if (seekingPeriod.pendingSeekPositionUs == seekingPeriod.requestedSeekPositionUs) {
                        val timestamp = timing.rtpTimestamp
                        loadable.seekPositionUs = startPositionUs
                        loadable.seekTimestamp = timestamp
                    }
                }
            }
        }
        if ((someObj as Holder9).isSeekPending()) {
            val period = someObj as Holder9
            val pendingSeekPositionUs = period.pendingSeekPositionUs
            val requestedSeekPositionUs = period.requestedSeekPositionUs
            // Equal positions mean the seek just served is the latest, so both are cleared.
            // Otherwise a newer request arrived meanwhile, so only the pending one is cleared and
            // the requested position is issued with seekToUs.
            if (pendingSeekPositionUs == requestedSeekPositionUs) {
                period.pendingSeekPositionUs = -9223372036854775807L
                period.requestedSeekPositionUs = -9223372036854775807L
                return
            }
            period.pendingSeekPositionUs = -9223372036854775807L
            period.seekToUs(requestedSeekPositionUs)
            return
        }
        val period = someObj as Holder9
        val retrySeekPositionUs = period.pendingTcpRetrySeekPositionUs
        // Without a pending seek, a position saved for a TCP retry is sought once the period is on
        // TCP, then cleared; while not on TCP it is kept.
        if (retrySeekPositionUs != -9223372036854775807L && period.usingTcp) {
            period.seekToUs(retrySeekPositionUs)
            (someObj as Holder9).pendingTcpRetrySeekPositionUs = -9223372036854775807L
        }
    }

    /**
     * Stores an IOException with the message, and with the cause only when one is given, as the
     * Holder9's preparation error.
     */
    fun onTimelineRequestFailed(message: String, cause: IOException?) {
        val error = if (cause == null) IOException(message) else IOException(message, cause)
        (someObj as Holder9).preparationError = error
    }

    /**
     * Turns raw pointer data into PointerChange entries keyed by id, pairing each with the
     * previous state held in the IdMap delegate. A new pointer uses its own uptime and position as
     * previous values, with previousDown false. A known pointer's stored screen position is mapped
     * to local coordinates through positionCalculator. Afterwards the history keeps only pointers
     * that are down, so a released pointer starts fresh on its next event.
     */
    fun processPointerEvents(pointerEvents: Polynomial, positionCalculator: PositionCalculator): PointerEventBatch {
        val list = pointerEvents.first as ArrayList<*>
        val size = list.size
        val changes = IdMap(size)
        val count = list.size
        for (i in 0 until count) {
            val data = list[i] as PointerData
            val id = data.id
            val history = someObj as IdMap
            val previous = history.get(id) as PointerHistory?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id,
                    data.uptime,
                    data.position,
                    data.down,
                    data.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    data.type,
                    data.historical,
                    data.scrollDelta,
                    data.scaleFactor,
                    data.originalPosition,
                    data.rawOffset
                )
            )
            val down = data.down
            if (down) {
                history.put(data.id, PointerHistory(data.uptime, data.positionOnScreen, down))
            } else {
                history.remove(data.id)
            }
        }
        return PointerEventBatch(changes, pointerEvents)
    }

    /**
     * Copies the bounds into the Region delegate, replacing its previous shape.
     */
    fun setRegion(bounds: IntBounds) {
        val region = someObj as Region
        val right = bounds.right
        val bottom = bounds.bottom
        region.set(bounds.left, bounds.top, right, bottom)
    }

    /**
     * Picks the view to receive the keyboard. A text editor, or a view in edit mode, takes focus
     * itself; otherwise the focused view in its hierarchy is used, falling back to
     * android.R.id.content. The work is posted as a ViewTask only if that target has window focus;
     * otherwise nothing happens.
     */
    fun showSoftInput() {
        val view = someObj as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                target = view.rootView.findViewById(android.R.id.content)
            }
            if (target != null && target.hasWindowFocus()) {
                target.post(ViewTask(target, 19))
            }
        }
    }

    override fun getPosition(pos: Long): Long {
        return 0L
    }

    override fun getSeekPosition(
        item: Long,
        maxFirstSegStartTime: Long
    ): Long {
        return 0L
    }

    /**
     * Reorders the arguments into MediaCodec's order (offset, size, time, flags) and always passes
     * offset 0, so data must start at the beginning of the buffer.
     */
    override fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (someObj as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun setParameters(params: Bundle) {
        (someObj as MediaCodec).setParameters(params)
    }

    /**
     * Maps profile install result codes to names for logging. Only codes 6, 7 and 8 are logged as
     * errors, and for those data must be a Throwable or null or the cast fails. Every code, known
     * or not, is stored as the receiver's resultCode.
     */
    override fun onInstallResult(code: Int, data: Serializable?) {
        val info = when (code) {
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            8 -> "RESULT_PARSE_EXCEPTION"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            4 -> "RESULT_NOT_WRITABLE"
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            7 -> "RESULT_IO_EXCEPTION"
            else -> ""
        }

        if (code == 6
            || code == 7
            || code == 8
        ) {
            Log.e("ProfileInstaller", info, data as Throwable?)
        }
        (someObj as ProfileInstallReceiver).resultCode = code
    }

    /**
     * Registers actualClass as a polymorphic subclass of baseClass with the Dispatcher delegate.
     * Like every registration forward here, it passes true as the last flag.
     */
    override fun emit(baseClass: ClassRef, actualClass: ClassRef, serializer: UpdateData) {
        (someObj as Dispatcher).registerPolymorphic(
            baseClass,
            actualClass,
            serializer,
            true
        )
    }

    override fun flush() { }

    /**
     * Same offset-0 rule as queueInput, with the framework CryptoInfo taken from the wrapper.
     */
    override fun queueSecureInput(index: Int, cryptoInfo: SampleCryptoInfo, presentationTimeUs: Long, flags: Int) {
        val info = cryptoInfo.frameworkCryptoInfo
        (someObj as MediaCodec).queueSecureInputBuffer(index, 0, info, presentationTimeUs, flags)
    }

    override fun resolveSyncRequested(position: Long, duration: Long): Long {
        return duration
    }

    /**
     * The body only runs on the main thread; from another thread the request is handed to a
     * TaskRunnable on the context's main executor and the call returns. On the main thread it
     * records camera info and the sensor rect, then chooses or keeps a preview implementation. It
     * then wires a state observer, passes the request on, and makes sure the preview host view is
     * attached.
     */
    override fun onSurfaceRequested(request: SurfaceRequestInfo) {
        if (!ThreadUtil.isMainThread()) {
            CommonUtils.mainExecutor((someObj as PreviewContainer).context)
                .execute(TaskRunnable(15, this, request))
            return
        }
        CameraLog.debug("PreviewView")
        val camera = request.camera
        (someObj as PreviewContainer).cameraInfo = camera.getInfo()
        val sensorRectHolder = (someObj as PreviewContainer).sensorRectHolder
        val rect = camera.getInternalInfo().getSensorRect()
        Rational(rect.width(), rect.height())
        // The sensor rect is written under the holder's monitor, so readers that lock the same
        // holder see the whole update.
        synchronized(sensorRectHolder) {
            sensorRectHolder.sensorRect = rect
        }
        request.setTransformationListener(
            CommonUtils.mainExecutor((someObj as PreviewContainer).context),
            CameraCallbackTask(this, camera, request, 5)
        )
        val container = someObj as PreviewContainer
        val implementation = container.implementation
        val mode = container.implementationMode
        // An existing SurfaceViewImplementation is kept unless the request and mode call for a
        // TextureView. Any other current implementation is always replaced.
        if (implementation !is SurfaceViewImplementation || PreviewContainer.shouldUseTextureView(request, mode)) {
            val newImplementation: PreviewImplementation
            if (PreviewContainer.shouldUseTextureView(request, container.implementationMode)) {
                val textureImplementation = TextureViewImplementation(container, container.previewTransform)
                newImplementation = textureImplementation
                // A fresh TextureViewImplementation starts with no surface available and an empty
                // pending-completion reference.
                textureImplementation.surfaceAvailable = false
                textureImplementation.pendingCompletion = AtomicReference()
            } else {
                newImplementation = SurfaceViewImplementation(container, container.previewTransform)
            }
            container.implementation = newImplementation
        }
        // The new observer is published as the active one before it subscribes to camera state on
        // the main executor and before the request reaches the implementation.
        val observer = Dispatcher(camera.getInfo(), container.streamState, container.implementation)
        container.activeStreamObserver.set(observer)
        camera.getStateObservable().addObserver(CommonUtils.mainExecutor(container.context), observer)
        container.implementation.handleSurfaceRequest(request, CameraCallbackTask(this, observer, camera, 6))
        // Adds the preview host only when it is not already a child, so repeated requests never
        // add it twice.
        if (container.indexOfChild(container.previewHost) == -1) {
            container.addView(container.previewHost)
        }
    }

    /**
     * Types 9, 11 and 17 ignore progress. The default type reports it through loadStarted with the
     * retry count, and only while its holder is active.
     */
    override fun onLoadProgress(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, retryCount: Int) {
        when (type) {
            9, 11, 17 -> { }

            else -> {
                val ya = loadable as Chunk
                (someObj as Holder).let { iw ->
                    if (!iw.active) {
                        return
                    }
                    iw.events.loadStarted(
                        Holder.createLoadEventInfo(ya, elapsedRealtimeMs, loadDurationMs),
                        8,
                        -1,
                        null,
                        0,
                        null,
                        -9223372036854775807L,
                        -9223372036854775807L,
                        retryCount
                    )
                }
            }
        }
    }

    /**
     * The second argument to animateDecay is |offset| carrying the sign of velocity. For example,
     * offset -120 with velocity 800 gives 120, and zero velocity gives 0. The decay state starts
     * at 0 with the given velocity, and the DecayConfig delegate is passed along with it.
     */
    override suspend fun animateTo(
        scope: ItemType,
        offset: Float,
        velocity: Float,
        onStep: StepCallback
    ): AnimationOutcome {
        val state = CommonUtils.createDecayState(0.0f, velocity, 28)
        val distance = abs(offset)
        return ApproachAnimations.animateDecay(
            scope,
            Math.signum(velocity) * distance,
            offset,
            state,
            someObj as DecayConfig,
            onStep
        )
    }

    override fun subscribe(baseClass: ClassRef, provider: ProviderFunction) {
        (someObj as Dispatcher).registerDefaultSerializer(
            baseClass,
            provider,
            true
        )
    }

    override fun computeOffset(refreshIntervalMs: Long, value: Long): Long {
        return 0L
    }

    /**
     * Wraps the fixed serializer in a SerializerProvider before contextual registration; register
     * below wraps a provider function in FunctionProvider instead.
     */
    override fun emitSerialized(kClass: ClassRef, serializer: UpdateData) {
        (someObj as Dispatcher).registerContextual(
            kClass,
            SerializerProvider(serializer),
            true
        )
    }

    override fun reset() {}

    override fun getDefaultTime(
        anchorTimeUs: Long,
        monotonicTimeUs: Long
    ): Long {
        return -9223372036854775807L
    }

    override fun getTrack(state: Long): SegmentUri {
        return (someObj as SegmentUri)
    }

    /**
     * Only the default type reports cancellations, and only while its holder is active; the other
     * types do nothing.
     */
    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        when (type) {
            17 -> { }
            9 -> {
                val cN = loadable as PeriodHolder
            }
            11 -> {
                val zN = loadable as Chunk11
            }
            else -> {
                val ya = loadable as Chunk
                if (!(someObj as Holder).active) {
                    return
                }
                (someObj as Holder).events.loadCanceled(
                    Holder.createLoadEventInfo(ya, elapsedRealtimeMs, loadDurationMs),
                    8,
                    -1,
                    null,
                    0,
                    null,
                    -9223372036854775807L,
                    -9223372036854775807L
                )
            }
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun shutdown() { }

    override fun start() { }

    override fun register(kClass: ClassRef, provider: ProviderFunction) {
        (someObj as Dispatcher).registerContextual(
            kClass,
            FunctionProvider(provider),
            true
        )
    }

    /**
     * Under type 9, a completion with a non-zero buffered position cancels the loader that owns
     * this loadable (matched by identity), sets the session client state to 1 and returns. With
     * nothing buffered, the period falls back to TCP unless already on it.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        when (type) {
            9 -> {
                val cN = loadable as PeriodHolder
                val tN = someObj as Holder9
                if (tN.getBufferedPositionUs() != 0L) {
                    var i = 0
                    while (true) {
                        val loaders = tN.loaders
                        if (i >= loaders.size) {
                            break
                        }
                        val loader = loaders[i] as TrackLoader
                        if (loader.loadInfo.loadable === cN) {
                            loader.cancelLoad()
                            break
                        }
                        i++
                    }
                    tN.sessionClient.state = 1
                    return
                }
                if (!tN.usingTcp) {
                    Holder9.retryWithTcp(tN)
                }
            }

            11 -> {
                val zN = loadable as Chunk11
            }

            // Type 17 reads the shared receiving flag under its lock. If receiving is off, the
            // callback gets an IOException wrapping a ConcurrentModificationException; otherwise
            // the holder finishes.
            17 -> {
                val holder = someObj as Holder17
                val receiving = synchronized(RememberNavController.lock) {
                    RememberNavController.receiving
                }
                if (!receiving) {
                    val error = IOException(ConcurrentModificationException())
                    holder.callback.onError(error)
                } else {
                    holder.finish()
                }
            }

            else -> {
                val ya = loadable as Chunk
                if (!(someObj as Holder).active) {
                    return
                }
                // The default type requires the result to be a MediaSourceKey, which is stored on
                // the holder before listeners are notified.
                val mediaSourceKey: MediaSourceKey = ya.result as MediaSourceKey
                val iw = (someObj as Holder)
                iw.mediaSourceKey = mediaSourceKey
                iw.listeners.dispatch(TaskRunnable(20, this, mediaSourceKey))
                var uri = iw.steeringUri
                val redirectedUri = mediaSourceKey.redirectedUri
                // A redirect that has a scheme replaces the steering URI outright. One without a
                // scheme is resolved against the current steering URI.
                if (redirectedUri != null) {
                    val redirected = redirectedUri.toString()
                    uri = if (redirected != null && UriHelper.findSchemeIndices(redirected)[0] != -1) {
                        redirectedUri
                    } else {
                        UriHelper.resolveToUri(uri.toString(), redirectedUri.toString())
                    }
                }
                iw.steeringUri = uri
                val durationUs = mediaSourceKey.durationUs
                // The next refresh is posted after durationUs, or after 300000 ms when the
                // duration is the sentinel.
                val refreshIntervalMs = if (durationUs == -9223372036854775807L) 300000L else durationUs
                val handler = (someObj as Holder).handlerWrapper
                handler.handler.postDelayed(RefreshTask(someObj as Holder, 0), refreshIntervalMs)
                (someObj as Holder).events.loadCompleted(
                    Holder.createLoadEventInfo(ya, elapsedRealtimeMs, loadDurationMs),
                    8
                )
            }
        }
    }

    /**
     * Type 25 ignores failures. Other types tear the ActiveSession down in order: close it, stop
     * its controller, unregister it, then remove it from the registry's session set under the
     * registry lock.
     */
    override fun onFailure(e: Throwable) {
        when (type) {
            25 -> { }
            else -> {
                val session = someObj as ActiveSession
                session.close()
                session.controller.stop()
                val registry = session.registry
                registry.unregister(session)
                synchronized(registry.lock) {
                    (registry.sessions as LinkedHashSet<Any?>).remove(session)
                }
            }
        }
    }

    override fun getBufferSize(): Long {
        return 0L
    }

    override fun observe(baseClass: ClassRef, provider: ProviderFunction) {
        (someObj as Dispatcher).registerDefaultDeserializer(
            baseClass,
            provider,
            true
        )
    }

    /**
     * Posts a PeriodTask for the Holder9 to its handler instead of running it on the caller's
     * thread.
     */
    override fun scheduleUpdate() {
        (someObj as Holder9).let { tN ->
            tN.handler.post(PeriodTask(tN, 1))
        }
    }

    /**
     * Logs any error from the observable under a fixed tag and changes no state.
     */
    override fun logError(e: Throwable) {
        CameraLog.error("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }
}
