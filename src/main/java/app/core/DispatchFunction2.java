/*
 * Bundles many small callbacks behind one Function1. The id chosen at construction picks one of 29
 * numbered cases or the default branch in invoke, and first and second hold the two captured
 * values, which that case casts to its own types. The cases cover completion handlers that emit
 * interaction events or remove pending work, disposable-effect setups that return DisposableAction
 * objects, and draw lambdas. They also cover selection filters, edit-command log lines, scroll
 * dispatch, and typeface resolution with a cache and a platform fallback. The rest are browser
 * tab, search, address and bookmark actions. No state is kept between calls except in the captured
 * objects, and several cases change those.
 */
package app.core;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.LegacyTextFieldState;
import android.content.Context;
import android.graphics.Typeface;

import com.lannoro.ui.LocalStore;
import com.lannoro.ui.Prefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 implements Function1 {
    /**
     * Selects the branch of invoke, and any value outside 0 to 28 runs the default search case.
     */
    public final int id;
    /**
     * Expected types depend on id, and invoke casts them without checks, so a mismatched pair
     * fails with ClassCastException only when the callback runs.
     */
    public final Object first;
    public final Object second;

    public DispatchFunction2(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument's type also depends on id. Most cases return Unit, and the others return a
     * DisposableAction, a Boolean filter result, a log line, a list, a DispatchState or a font
     * state.
     */
    @Override
    public final Object invoke(Object object) {
        // Two cases use this: case 21 uses it as the loop index and case 25 as a reload flag, and
        // each invoke starts it at zero.
        int i = 0;
        switch (this.id) {
            case 0:
                {
                    // Runs as a completion handler: the Throwable cause is ignored, so the event
                    // is emitted whether the job finished normally or failed, and the result of
                    // tryEmit is dropped.
                    Throwable cause = (Throwable) object;
                    ValueEvent event = (ValueEvent) this.second;
                    ((MutableInteractionSource) this.first).tryEmit(event);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Tears down two resources in turn: it disposes the timer and completes the
                    // job with Unit. Each field is nulled afterwards, so a second call finds null
                    // and does nothing more.
                    SourceController controller = (SourceController) this.first;
                    DisposableTimer timer = controller.disposable;
                    if (timer != null) {
                        timer.disposable();
                    }
                    controller.disposable = null;
                    SetupMapper mapper = (SetupMapper) this.second;
                    PendingJob job = mapper.job;
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    if (job != null) {
                        job.makeCompleting$kotlinx_coroutines_core(unit);
                    }
                    mapper.job = null;
                    return unit;
                }
            case 2:
                {
                    // If a navigation dispatcher exists, the spec's target is dispatched through
                    // it. Otherwise the spec's callback is wrapped in a handler, added to the
                    // callback's handlers and dispatched through the back dispatcher. If neither
                    // dispatcher is set, the call throws.
                    NavigationController controller = (NavigationController) this.first;
                    NavTarget dispatcher = controller.navigationDispatcher;
                    RuleSpec spec = (RuleSpec) this.second;
                    if (dispatcher != null) {
                        NavTarget.dispatch(dispatcher, spec.target);
                    } else {
                        BackDispatcher backDispatcher = controller.onBackPressedDispatcher;
                        if (backDispatcher == null) {
                            throw new IllegalStateException("Unreachable");
                        }
                        BackCallback callback = spec.callback;
                        // Throws when the spec carries no callback, before any handler is created
                        // or registered.
                        Intrinsics.checkNotNullParameter(callback, "onBackPressedCallback");
                        CallbackWrapper wrapper = new CallbackWrapper(null, callback);
                        CallbackHandler handler = new CallbackHandler(callback, wrapper);
                        callback.handlers.add(handler);
                        NavTarget.dispatch(backDispatcher.getDispatcher(), handler);
                    }
                    // The kind-0 DisposableAction keeps the controller and spec together for
                    // whoever disposes the effect.
                    return new DisposableAction(0, controller, spec);
                }
            case 3:
                {
                    // Forwards the new value only when it differs from the captured one by equals,
                    // so sending the current value again does nothing.
                    EditValue value = (EditValue) object;
                    if (!Intrinsics.areEqual((EditValue) this.first, value)) {
                        ((Function1) this.second).invoke(value);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    // Each signal launches a new PlayerSession coroutine in the captured scope,
                    // and this case does not cancel earlier sessions.
                    InputSignal signal = (InputSignal) object;
                    EventTap tap = (EventTap) this.second;
                    PlayerSession session = new PlayerSession(signal, tap, null);
                    Launcher.launch((LaunchScope) this.first, null, session, 3);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    // Draw lambda: prepare runs first, then the captured stroke is drawn along the
                    // captured outline.
                    PaintScope scope = (PaintScope) object;
                    scope.prepare();
                    DrawHelpers.draw(scope, (OutlinePath) this.first, (StrokeSpec) this.second, 0.0F, null, 60);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    // Same as case 5, except the path is read from the provider on every draw, so
                    // a path replaced on the provider is picked up on the next frame.
                    PaintScope scope = (PaintScope) object;
                    scope.prepare();
                    DrawHelpers.draw(scope, ((PathOutlineProvider) this.first).path, (StrokeSpec) this.second, 0.0F, null, 60);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    // On completion, with or without a cause, the pending bounds request is
                    // removed from the helper's requests.
                    Throwable cause = (Throwable) object;
                    ((ClipHelper) this.first).requests.remove((BoundsRequest) this.second);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    // The effect setup only checks that the scope is non-null. It returns a kind-1
                    // DisposableAction holding the key and the data.
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) object, "$this$DisposableEffect");
                    String key = (String) this.first;
                    DisposableData data = (DisposableData) this.second;
                    return new DisposableAction(1, key, data);
                }
            case 9:
                {
                    // Sticky match: the old active value is OR-ed in, so once set to true it stays
                    // true. The return value is the negation. For example, an unselected item on a
                    // fresh config sets active to false and returns true, a selected item sets it
                    // to true and returns false, and every later call returns false.
                    boolean selected = ((SelectionSet) object).isSelected((ItemRef) this.first);
                    InjectConfig config = (InjectConfig) this.second;
                    boolean active;
                    if (!config.active && !selected) {
                        active = false;
                    } else {
                        active = true;
                    }
                    config.active = active;
                    return !active;
                }
            case 10:
                {
                    // Same sticky rule as case 9, but it tests whether the input change is
                    // contained instead of whether the item is selected.
                    boolean contained = ((SelectionSet) object).contains((InputChange) this.first);
                    InjectConfig config = (InjectConfig) this.second;
                    boolean active;
                    if (!config.active && !contained) {
                        active = false;
                    } else {
                        active = true;
                    }
                    config.active = active;
                    return !active;
                }
            case 11:
                {
                    // After prepare, the highlight brush fills the area only while the autofill
                    // highlight is on or the field was just autofilled. Otherwise nothing is
                    // drawn.
                    PaintScope scope = (PaintScope) object;
                    scope.prepare();
                    LegacyTextFieldState holder = (LegacyTextFieldState) this.first;
                    if (holder.getAutofillHighlightOn() || holder.getJustAutofilled()) {
                        DrawHelpers.fill(scope, (BrushSpec) this.second, 0L, 0L, 0.0F, null, 126);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    // The packed offset goes through Offsets.scaleOffset with factor 1.0, and then
                    // one axis is taken according to the holder's orientation.
                    long currentScrollDelta = ((SizeEvent) object).packed;
                    ScaleHolder scaleHolder = (ScaleHolder) this.second;
                    scaleHolder.getClass();
                    long delta = Offsets.scaleOffset(1.0F, currentScrollDelta);
                    ScrollOrientation orientation = scaleHolder.orientation;
                    OrientationConfig config = OrientationDefaults.config;
                    // The packed value holds x in the high and y in the low 32 bits.
                    float pixelsPerScroll = Float.intBitsToFloat((int) (orientation == ScrollOrientation.Vertical ? delta & 0xffffffffL : delta >> 32));
                    ScrollDispatch scrollDispatch = (ScrollDispatch) this.first;
                    // Kind 0 passes the amount through the target's coerce and applies it to the
                    // target's range. Any other kind hands the amount to the scroll lambda as is.
                    switch (scrollDispatch.kind) {
                        case 0:
                            {
                                ScrollTarget target = (ScrollTarget) scrollDispatch.target;
                                Utils.apply(target.range, target.coerce(pixelsPerScroll));
                                break;
                            }
                        default:
                            {
                                ((ScrollLambda) scrollDispatch.target).onScroll.invoke(pixelsPerScroll);
                                break;
                            }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    // Formats one line of an edit-command log. The command identical to the
                    // captured one is prefixed with " > " and every other one with three spaces,
                    // so the columns line up.
                    EditHandler command = (EditHandler) object;
                    String prefix = (EditHandler) this.first == command ? " > " : "   ";
                    StringBuilder builder = new StringBuilder().append(prefix);
                    ((EditLogger) this.second).getClass();
                    String description;
                    StringBuilder commandBuilder;
                    int cursorPosition;
                    // Commit and composing commands show only the text length and the cursor,
                    // never the text itself. For example, a commit of "abc" with cursor 1 gives
                    // "CommitTextCommand(text.length=3, newCursorPosition=1)".
                    if (command instanceof CommitText) {
                        commandBuilder = new StringBuilder("CommitTextCommand(text.length=");
                        CommitText commitText = (CommitText) command;
                        commandBuilder.append(commitText.value.text.length());
                        commandBuilder.append(", newCursorPosition=");
                        cursorPosition = commitText.newCursorPosition;
                        description = commandBuilder.append(cursorPosition).append(')').toString();
                    } else if (!(command instanceof SetComposingText)) {
                        if (command instanceof DeleteText) {
                            description = ((DeleteText) command).toString();
                        } else if (command instanceof Range2) {
                            description = ((Range2) command).toString();
                        } else if (command instanceof CursorMove) {
                            description = ((CursorMove) command).toString();
                        } else if (command instanceof SetSelection) {
                            description = ((SetSelection) command).toString();
                        } else if (command instanceof FinishComposingText) {
                            ((FinishComposingText) command).getClass();
                            description = "FinishComposingTextCommand()";
                        } else if (command instanceof DeleteAll) {
                            ((DeleteAll) command).getClass();
                            description = "DeleteAllCommand()";
                        } else {
                            // Commands of any other type are shown by class name, and a fixed
                            // placeholder is used when that name is null.
                            String className = ClassRefs.of(command.getClass()).name();
                            description = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className);
                        }
                    } else {
                        commandBuilder = new StringBuilder("SetComposingTextCommand(text.length=");
                        SetComposingText composingText = (SetComposingText) command;
                        commandBuilder.append(composingText.value.text.length());
                        commandBuilder.append(", newCursorPosition=");
                        cursorPosition = composingText.newCursorPosition;
                        description = commandBuilder.append(cursorPosition).append(')').toString();
                    }
                    return builder.append(description).toString();
                }
            case 14:
                {
                    Throwable cause = (Throwable) object;
                    MarkerInterface2 marker = (MarkerInterface2) this.second;
                    ((MutableInteractionSource) this.first).tryEmit(marker);
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    // Resolves a typeface for args. Font-list families go through weight matching
                    // and the cache, and every other family spec falls through to the platform
                    // lookup further down.
                    ResolveState state = (ResolveState) this.first;
                    ResolveArgs args = (ResolveArgs) this.second;
                    Function1 onAsyncComplete = (Function1) object;
                    FontListHolder fontList = state.fontList;
                    TypefaceResolver resolver = state.resolver;
                    SwitchLambda fallback = state.fallback;
                    fontList.getClass();
                    FontSpec spec = args.spec;
                    Object result;
                    if (!(spec instanceof FontListFontFamily)) {
                        result = null;
                    } else {
                        List fonts = ((FontListFontFamily) spec).getFonts();
                        FontWeight weight = args.weight;
                        int style = args.style;
                        int size = fonts.size();
                        // The first pass keeps fonts whose weight equals the request. Its style
                        // test is args.style == 0, so any non-zero style leaves this pass empty.
                        ArrayList matches = new ArrayList<>(size);
                        int size1 = fonts.size();
                        for (int i1 = 0; i1 < size1; i1++) {
                            Object candidate = fonts.get(i1);
                            if (Intrinsics.areEqual(((FontCandidate) candidate).weight, weight) && style == 0) {
                                matches.add(candidate);
                            }
                        }
                        if (matches.isEmpty()) {
                            // The second pass keeps every font when style is 0 and none otherwise.
                            // If the result is empty, the full list stays in use.
                            int size2 = fonts.size();
                            ArrayList styleMatches = new ArrayList<>(size2);
                            int size3 = fonts.size();
                            for (int i1 = 0; i1 < size3; i1++) {
                                Object candidate = fonts.get(i1);
                                ((FontCandidate) candidate).getClass();
                                if (style == 0) {
                                    styleMatches.add(candidate);
                                }
                            }
                            if (!styleMatches.isEmpty()) {
                                fonts = styleMatches;
                            }
                            // Three weight bands decide which way the search leans, and W400 and
                            // W500 bound the middle band.
                            int minComparison = weight.compareTo(FontWeight.Companion.getW400());
                            int target = weight.getWeight();
                            // Pick the available weight closest to the requested one.
                            if (minComparison < 0) {
                                // Below W400, an exact weight wins and stops the scan. Otherwise
                                // the heaviest lighter weight is taken, or the lightest heavier
                                // one if there is no lighter weight. For target 300 with 200 and
                                // 500 available this picks 200, and with only 500 it picks 500.
                                int count = fonts.size();
                                FontWeight closestBelow = null;
                                FontWeight closestAbove = null;
                                for (int i1 = 0; i1 < count; i1++) {
                                    FontWeight candidateWeight = ((FontCandidate) fonts.get(i1)).weight;
                                    int comparison = Intrinsics.compare(candidateWeight.getWeight(), target);
                                    int candidateValue = candidateWeight.getWeight();
                                    if (comparison < 0) {
                                        if (closestBelow == null || Intrinsics.compare(candidateValue, closestBelow.getWeight()) > 0) {
                                            closestBelow = candidateWeight;
                                        }
                                    } else {
                                        if (Intrinsics.compare(candidateValue, target) <= 0) {
                                            closestBelow = candidateWeight;
                                            closestAbove = closestBelow;
                                            break;
                                        }
                                        if (closestAbove == null || Intrinsics.compare(candidateValue, closestAbove.getWeight()) < 0) {
                                            closestAbove = candidateWeight;
                                        }
                                    }
                                }
                                if (closestBelow == null) {
                                    closestBelow = closestAbove;
                                }
                                int size5 = fonts.size();
                                matches = new ArrayList<>(size5);
                                int size6 = fonts.size();
                                for (int i1 = 0; i1 < size6; i1++) {
                                    Object candidate = fonts.get(i1);
                                    // Every font at the chosen weight is kept, so several fonts of
                                    // that weight can match. Nothing matches when no weight was
                                    // chosen.
                                    if (Intrinsics.areEqual(((FontCandidate) candidate).weight, closestBelow)) {
                                        matches.add(candidate);
                                    }
                                }
                            } else {
                                FontWeight normalWeight = FontWeight.Companion.getW500();
                                if (weight.compareTo(normalWeight) > 0) {
                                    // Above W500 the preference flips: the lightest heavier weight
                                    // is taken, or the heaviest lighter one if there is none. For
                                    // target 700 with 600 and 900 this picks 900.
                                    int count = fonts.size();
                                    FontWeight closestBelow = null;
                                    FontWeight closestAbove = null;
                                    for (int i1 = 0; i1 < count; i1++) {
                                        FontWeight candidateWeight = ((FontCandidate) fonts.get(i1)).weight;
                                        int comparison = Intrinsics.compare(candidateWeight.getWeight(), target);
                                        int candidateValue = candidateWeight.getWeight();
                                        if (comparison < 0) {
                                            if (closestBelow == null || Intrinsics.compare(candidateValue, closestBelow.getWeight()) > 0) {
                                                closestBelow = candidateWeight;
                                            }
                                        } else {
                                            if (Intrinsics.compare(candidateValue, target) <= 0) {
                                                closestBelow = candidateWeight;
                                                closestAbove = closestBelow;
                                                break;
                                            }
                                            if (closestAbove == null || Intrinsics.compare(candidateValue, closestAbove.getWeight()) < 0) {
                                                closestAbove = candidateWeight;
                                            }
                                        }
                                    }
                                    if (closestAbove != null) {
                                        closestBelow = closestAbove;
                                    }
                                    int size5 = fonts.size();
                                    matches = new ArrayList<>(size5);
                                    int size6 = fonts.size();
                                    for (int i1 = 0; i1 < size6; i1++) {
                                        Object candidate = fonts.get(i1);
                                        if (Intrinsics.areEqual(((FontCandidate) candidate).weight, closestBelow)) {
                                            matches.add(candidate);
                                        }
                                    }
                                } else {
                                    // From W400 to W500, only fonts no heavier than W500 are
                                    // considered, and the nearest weight at or above the target is
                                    // preferred. For target 400 with 300, 500 and 700, the 700 is
                                    // skipped and 500 is chosen.
                                    int count = fonts.size();
                                    FontWeight closestBelow = null;
                                    FontWeight closestAbove = null;
                                    for (int i1 = 0; i1 < count; i1++) {
                                        FontWeight candidateWeight = ((FontCandidate) fonts.get(i1)).weight;
                                        if (Intrinsics.compare(candidateWeight.getWeight(), normalWeight.getWeight()) <= 0) {
                                            int comparison = Intrinsics.compare(candidateWeight.getWeight(), target);
                                            int candidateValue = candidateWeight.getWeight();
                                            if (comparison < 0) {
                                                if (closestBelow == null || Intrinsics.compare(candidateValue, closestBelow.getWeight()) > 0) {
                                                    closestBelow = candidateWeight;
                                                }
                                            } else {
                                                if (Intrinsics.compare(candidateValue, target) <= 0) {
                                                    closestBelow = candidateWeight;
                                                    closestAbove = closestBelow;
                                                    break;
                                                }
                                                if (closestAbove == null || Intrinsics.compare(candidateValue, closestAbove.getWeight()) < 0) {
                                                    closestAbove = candidateWeight;
                                                }
                                            }
                                        }
                                    }
                                    if (closestAbove != null) {
                                        closestBelow = closestAbove;
                                    }
                                    int size5 = fonts.size();
                                    matches = new ArrayList<>(size5);
                                    int size6 = fonts.size();
                                    for (int i1 = 0; i1 < size6; i1++) {
                                        Object candidate = fonts.get(i1);
                                        if (Intrinsics.areEqual(((FontCandidate) candidate).weight, closestBelow)) {
                                            matches.add(candidate);
                                        }
                                    }
                                    // If the middle band had no font, the search runs again over
                                    // fonts at W500 or heavier, again preferring the nearest
                                    // heavier weight. For target 450 with only 600 and 800 this
                                    // picks 600.
                                    if (matches.isEmpty()) {
                                        FontWeight floorWeight = FontWeight.Companion.getW500();
                                        int count1 = fonts.size();
                                        FontWeight nearestBelow = null;
                                        FontWeight nearestAbove = null;
                                        for (int i1 = 0; i1 < count1; i1++) {
                                            FontWeight candidateWeight = ((FontCandidate) fonts.get(i1)).weight;
                                            if (floorWeight == null || Intrinsics.compare(candidateWeight.getWeight(), floorWeight.getWeight()) >= 0) {
                                                int comparison = Intrinsics.compare(candidateWeight.getWeight(), target);
                                                int candidateValue = candidateWeight.getWeight();
                                                if (comparison < 0) {
                                                    if (nearestBelow == null || Intrinsics.compare(candidateValue, nearestBelow.getWeight()) > 0) {
                                                        nearestBelow = candidateWeight;
                                                    }
                                                } else {
                                                    if (Intrinsics.compare(candidateValue, target) <= 0) {
                                                        nearestBelow = candidateWeight;
                                                        nearestAbove = nearestBelow;
                                                        break;
                                                    }
                                                    if (nearestAbove == null || Intrinsics.compare(candidateValue, nearestAbove.getWeight()) < 0) {
                                                        nearestAbove = candidateWeight;
                                                    }
                                                }
                                            }
                                        }
                                        if (nearestAbove != null) {
                                            nearestBelow = nearestAbove;
                                        }
                                        int size8 = fonts.size();
                                        matches = new ArrayList<>(size8);
                                        int size9 = fonts.size();
                                        for (int i1 = 0; i1 < size9; i1++) {
                                            Object candidate = fonts.get(i1);
                                            if (Intrinsics.areEqual(((FontCandidate) candidate).weight, nearestBelow)) {
                                                matches.add(candidate);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        FontCache cache = fontList.cache;
                        ObjectPair pair;
                        // The first matching font is used. Under the cache lock, the recent
                        // entries are checked before the pinned ones, and a hit skips loading.
                        if (matches.size() > 0) {
                            FontCandidate font = (FontCandidate) matches.get(0);
                            font.getClass();
                            CacheLock lock = (CacheLock) cache.lock;
                            Object loaded;
                            lookup: {
                                synchronized (lock) {
                                    resolver.getClass();
                                    FontKey key = new FontKey(font);
                                    CacheEntry entry = (CacheEntry) ((RecentCache) cache.entries).get(key);
                                    if (entry == null) {
                                        entry = (CacheEntry) ((PinnedCache) cache.pinnedEntries).get(key);
                                    }
                                    if (entry != null) {
                                        loaded = entry.value;
                                        break lookup;
                                    }
                                }
                                // Loading runs after the lock is released. An Exception from the
                                // resolver is replaced by the fallback's result, and whichever
                                // value results is stored with FontCache.put.
                                try {
                                    loaded = resolver.resolve(font);
                                } catch (Exception ex) {
                                    loaded = fallback.invoke(args);
                                }
                                FontCache.put(cache, font, resolver, loaded);
                            }
                            // A null from the cache or the loader also falls back. The typeface
                            // then goes to synthesizeTypeface together with the chosen font and
                            // the requested weight and style.
                            Object typeface = loaded == null ? fallback.invoke(args) : loaded;
                            Object updated = FontSyntheses.synthesizeTypeface(args.options, typeface, font, args.weight, args.style);
                            pair = new ObjectPair(null, updated);
                        } else {
                            // With no matching font, the fallback result is used directly and is
                            // not passed to synthesizeTypeface.
                            Object typeface = fallback.invoke(args);
                            pair = new ObjectPair(null, typeface);
                        }
                        List pending = (List) pair.first;
                        Object value = pair.second;
                        // A null pending list means the value is ready, so it is wrapped in a
                        // StateValueHolder with flag true.
                        if (pending == null) {
                            result = new StateValueHolder(value, true);
                        } else {
                            // Otherwise an AsyncFontLoader gets the pending list, value, args,
                            // cache, completion callback and resolver. It is launched in the font
                            // list's scope, and its LoadingState is returned.
                            FontCache loaderCache = fontList.cache;
                            AsyncFontLoader loader = new AsyncFontLoader(pending, value, args, loaderCache, onAsyncComplete, resolver);
                            ResolverScope scope = fontList.scope;
                            StartMode mode = StartMode.DEFAULT;
                            Launcher.launch(scope, null, new ActionRunLambda(loader, null), 1);
                            result = new LoadingState(loader);
                        }
                    }
                    // result is null only when the family spec was not a font list. The platform
                    // path then handles null, default and system specs, and any other spec throws.
                    if (result == null) {
                        DelegatingAdapter adapter = state.adapter;
                        adapter.getClass();
                        FontSpec familySpec = args.spec;
                        DeviceCheck check = (DeviceCheck) adapter.checker;
                        int fontStyle = args.style;
                        FontWeight fontWeight = args.weight;
                        StateValueHolder holder;
                        platform: {
                            Typeface typeface;
                            if (familySpec != null && !(familySpec instanceof DefaultFontSpec)) {
                                if (!(familySpec instanceof SystemFontSpec)) {
                                    holder = null;
                                    break platform;
                                }
                                SystemFontSpec systemSpec = (SystemFontSpec) familySpec;
                                // apiLevel 23 asks the named-typeface helper for plain sans-serif
                                // whatever the weight. Other levels choose a family by weight
                                // class.
                                switch (check.apiLevel) {
                                    case 23:
                                        {
                                            systemSpec.getClass();
                                            typeface = DeviceCheck.createTypefaceNamed("sans-serif", fontWeight, fontStyle);
                                            break;
                                        }
                                    default:
                                        {
                                            systemSpec.getClass();
                                            // The weight divided by 100 picks a family: 0–1 thin,
                                            // 2–3 light, 4 plain, 5 medium, 8–10 black, and 6, 7
                                            // or any other class plain sans-serif. For example,
                                            // weight 700 gives class 7 and sans-serif, and weight
                                            // 900 gives class 9 and sans-serif-black.
                                            int weightClass = fontWeight.getWeight() / 100;
                                            String familyName;
                                            if (weightClass >= 0 && weightClass < 2) {
                                                familyName = "sans-serif-thin";
                                            } else if (2 <= weightClass && weightClass < 4) {
                                                familyName = "sans-serif-light";
                                            } else if (weightClass != 4) {
                                                if (weightClass == 5) {
                                                    familyName = "sans-serif-medium";
                                                } else if ((6 > weightClass || weightClass >= 8) && (8 <= weightClass && weightClass < 11)) {
                                                    familyName = "sans-serif-black";
                                                } else {
                                                    familyName = "sans-serif";
                                                }
                                            } else {
                                                familyName = "sans-serif";
                                            }
                                            // Discard the named typeface when it is no different from the default one.
                                            if (familyName.length() == 0 || Intrinsics.areEqual(typeface = DeviceCheck.createTypeface(familyName, fontWeight, fontStyle),
                                                    Typeface.create(Typeface.DEFAULT, BodyKt.adjustWeight(fontStyle, fontWeight)))
                                                    || Intrinsics.areEqual(typeface, DeviceCheck.createTypeface(null, fontWeight, fontStyle))) {
                                                typeface = null;
                                            }
                                            // When the named family was discarded, plain
                                            // sans-serif at the requested weight and style is
                                            // created instead.
                                            if (typeface == null) {
                                                typeface = DeviceCheck.createTypeface("sans-serif", fontWeight, fontStyle);
                                            }
                                            break;
                                        }
                                }
                            } else {
                                // Null or default specs go straight to the default typeface for
                                // the requested weight and style.
                                switch (check.apiLevel) {
                                    case 23:
                                        typeface = DeviceCheck.createTypefaceNamed(null, fontWeight, fontStyle);
                                        break;
                                    default:
                                        typeface = DeviceCheck.createTypeface(null, fontWeight, fontStyle);
                                        break;
                                }
                            }
                            holder = new StateValueHolder(typeface, true);
                        }
                        // holder is null only for a spec that is neither default nor system.
                        if (holder == null) {
                            throw new IllegalStateException("Could not load font");
                        }
                        result = holder;
                    }
                    return result;
                }
            case 16:
                {
                    // On completion, with or without a cause, the pending message is removed from
                    // the handler, so it does not run later.
                    Throwable cause = (Throwable) object;
                    ((MainLooperDispatcher) this.first).handler.removeCallbacks((ResultMessage) this.second);
                    return kotlin.Unit.INSTANCE;
                }
            case 17:
                {
                    // Both scale axes read the same state, so scaling stays uniform, and alpha
                    // comes from the second state.
                    LayerScope layer = (LayerScope) object;
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    State scale = (State) this.first;
                    layer.setScaleX(((Number) scale.getValue()).floatValue());
                    layer.setScaleY(((Number) scale.getValue()).floatValue());
                    layer.setAlpha(((Number) ((State) this.second).getValue()).floatValue());
                    return kotlin.Unit.INSTANCE;
                }
            case 18:
                {
                    String input = (String) object;
                    Intrinsics.checkNotNullParameter(input, "input");
                    String trimmed = TrimHelper.trim(input).toString();
                    boolean isHttp = StringPrefixKt.startsWith(trimmed, "http://", false);
                    Function1 onMessage = (Function1) this.first;
                    if (!isHttp && !StringPrefixKt.startsWith(trimmed, "https://", false)) {
                        onMessage.invoke("要填完整网址（http:// 或 https:// 开头）");
                    } else {
                        // The callback receives the host and the full address and returns a
                        // Boolean. true gets the second message, and false gets the third.
                        String host = LocalStore.INSTANCE.hostOf(trimmed);
                        if ((Boolean) ((Lambda2) this.second).invoke(host, trimmed)) {
                            onMessage.invoke("已添加");
                        } else {
                            onMessage.invoke("已经有了（或这个网址加不了）");
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 19:
                {
                    // The prompt is exported with the true flag, and the result is put in the
                    // saved map under the name of the entry's key.
                    Prompt prompt = (Prompt) object;
                    Intrinsics.checkNotNullParameter(prompt, "it");
                    String name = ((EntryBox) this.second).key.name;
                    EntryList entries = BookmarkExporter.export(prompt, true);
                    ((SavedMap) this.first).put(name, entries);
                    return kotlin.Unit.INSTANCE;
                }
            case 20:
                {
                    DisposableEffectScope scope = (DisposableEffectScope) object;
                    // The effect setup appends the animated state to the holder's items and sets
                    // the holder's flag to true. It then returns a kind-2 DisposableAction for the
                    // same pair.
                    ListHolder holder = (ListHolder) this.first;
                    AnimatedFloatState animatedState = (AnimatedFloatState) this.second;
                    holder.items.add(animatedState);
                    Boolean flag = Boolean.TRUE;
                    holder.flag.setValue(flag);
                    return new DisposableAction(2, holder, animatedState);
                }
            case 21:
                {
                    // Builds (index, measurement) pairs for one span buffer. Indices count up from
                    // buffer.base, and each span is measured at the running offset of the spans
                    // before it. For base 4 and spans 2 and 1 this gives (4, measure(0, 2)) and
                    // (5, measure(2, 1)).
                    int intValue = (Integer) object;
                    TrackBuffer buffer = ((TrackBufferProvider) this.first).spanFor(intValue);
                    Object payload = buffer.payload;
                    int size = ((List) payload).size();
                    ArrayList list = new ArrayList<>(size);
                    int size1 = ((Collection) payload).size();
                    int index = buffer.base;
                    int offset = 0;
                    for (; i < size1; i++) {
                        // The span is stored as a long and cast to int, so a value beyond int
                        // range would wrap.
                        int span = (int) ((LongHolder) ((List) payload).get(i)).value;
                        Integer integer = index;
                        long measured = ((SpanMeasurer) this.second).measure(offset, span);
                        LongValue longValue = new LongValue(measured);
                        list.add(new ObjectPair(integer, longValue));
                        index++;
                        offset += span;
                    }
                    return list;
                }
            case 22:
                {
                    // Measures one item at offset 0 with its own size. Those constraints, the size
                    // and the span provider's index are then passed to the span provider's
                    // measure.
                    int intValue = (Integer) object;
                    SpanMeasurer measurer = (SpanMeasurer) this.first;
                    TrackBufferProvider provider = measurer.provider;
                    int count = provider.count;
                    int itemSize = provider.sizeOf(intValue);
                    long constraints = measurer.measure(0, itemSize);
                    SpanProvider spanProvider = (SpanProvider) this.second;
                    return spanProvider.measure(intValue, constraints, 0, itemSize, spanProvider.index);
                }
            case 23:
                {
                    DisposableEffectScope scope = (DisposableEffectScope) object;
                    // The key is put in the store when the effect starts. The returned kind-3
                    // DisposableAction holds the state and the key.
                    DispatchState dispatchState = (DispatchState) this.first;
                    Object key = this.second;
                    dispatchState.store.put(key);
                    return new DisposableAction(3, dispatchState, key);
                }
            case 24:
                {
                    // Each call wraps the given map with the captured source and holder into a new
                    // DispatchState.
                    Map map = (Map) object;
                    SavedStateSource source = (SavedStateSource) this.first;
                    SaveableStateHolderBase holder = (SaveableStateHolderBase) this.second;
                    return new DispatchState(source, map, holder);
                }
            case 25:
                {
                    // Switches tabs and may send a reload notice. i becomes 1 when the tab at the
                    // index has a browser whose statusBarBg state is true. getOrNull returns null
                    // for an out-of-range index, so nothing is flagged then.
                    Integer integer = (Integer) object;
                    int intValue = integer;
                    TabState tabState = (TabState) this.first;
                    TabList tabs = tabState.tabs;
                    TabEntry entry = (TabEntry) ListUtils.getOrNull(intValue, tabs);
                    if (entry != null) {
                        BrowserController browser = entry.state;
                        if (browser != null && (Boolean) browser.statusBarBg.getValue()) {
                            i = 1;
                        }
                    }
                    // Choosing the active tab does nothing. A different index is stored only when
                    // it is inside the list, and the notice goes through the callback only when
                    // the flag is set.
                    if (intValue != tabState.getActiveIndex()) {
                        if (intValue >= 0 && intValue < tabs.size()) {
                            tabState.activeIndex.setValue(integer);
                        }
                        if (i != 0) {
                            ((Function1) this.second).invoke("\u8fd9\u4e2a\u6807\u7b7e\u4e4b\u524d\u88ab\u4f11\u7720\u8fc7\uff0c\u6b63\u5728\u91cd\u65b0\u52a0\u8f7d");
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 26:
                {
                    // The stack is reduced to just this page, and then the captured visibility
                    // state is set to false.
                    BackEntry page = (BackEntry) object;
                    Intrinsics.checkNotNullParameter(page, "page");
                    PageStack stack = (PageStack) this.first;
                    stack.clear();
                    stack.pages.add(page);
                    Boolean visible = Boolean.FALSE;
                    ((StateBox) this.second).setValue(visible);
                    return kotlin.Unit.INSTANCE;
                }
            case 27:
                {
                    // The page stack is cleared before the browser loads the URL.
                    String url = (String) object;
                    Intrinsics.checkNotNullParameter(url, "url");
                    ((PageStack) this.first).clear();
                    ((BrowserController) this.second).loadUrl(url);
                    return kotlin.Unit.INSTANCE;
                }
            case 28:
                {
                    Iterable values = (Iterable) ((Map) object).values();
                    boolean isCollection = values instanceof Collection;
                    BatchResult batch = (BatchResult) this.first;
                    // An empty map is treated like one whose values are all true, so the batch is
                    // published. Each value is unboxed as a Boolean, so a null or non-Boolean
                    // value throws.
                    if (!isCollection || !((Collection) values).isEmpty()) {
                        Iterator iterator = values.iterator();
                        // Publish the batch only when every value is true; otherwise run its completion.
                        do {
                            if (!iterator.hasNext()) {
                                BatchConfig config = BatchDefaults.instance;
                                ((StateBox) this.second).setValue(batch);
                                return kotlin.Unit.INSTANCE;
                            }
                        } while ((Boolean) iterator.next());
                        batch.onComplete.invoke();
                        return kotlin.Unit.INSTANCE;
                    }
                    BatchConfig config = BatchDefaults.instance;
                    ((StateBox) this.second).setValue(batch);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Any id beyond 28 opens a new tab and searches the query there. The engine
                    // name saved under "engine" picks the search URL, and a fixed default name is
                    // used when none is saved.
                    String query = (String) object;
                    TabEntry entry = ((TabState) this.first).addTab();
                    List engines = SearchEngines.SEARCH_ENGINES;
                    String engine = (String) Prefs.INSTANCE.load((Context) this.second).get("engine");
                    String searchUrl = SearchEngines.findSearchUrl(engine == null ? "百度" : engine);
                    BrowserController browser = entry.state;
                    browser.getClass();
                    Intrinsics.checkNotNullParameter(searchUrl, "<set-?>");
                    // The URL is set on the new tab's browser before search is called with the
                    // query.
                    browser.searchEngineUrl = searchUrl;
                    browser.search(query);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
