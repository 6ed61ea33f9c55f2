/*
 * Renders the overlay player's controls as a Compose content lambda. invoke gets the Composer and
 * the change bits, and when visible is true it emits one top-start Box. That Box holds a top bar
 * row, then the settings menu and the aspect/zoom panel (each optional, both anchored top-end),
 * then one of two layouts. The expanded layout has a lock rail, bottom controls and a speed panel;
 * the collapsed layout has a round play button and a bottom-end slot. All inputs arrive through
 * the constructor as final fields. Every startReusableNode is closed by a matching endNode, and
 * every startReplaceGroup by an endReplaceGroup, in the order shown, so moving a call across one
 * of those pairs breaks the composer's slot structure.
 */
package app.core;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.core.Bf;
import app.core.CH0;
import androidx.compose.ui.unit.Dp;
import app.core.EN;
import androidx.compose.ui.Modifier;
import app.core.JW;
import app.core.KW;
import app.core.Pm;
import androidx.compose.ui.layout.MeasurePolicy;
import app.core.Rm0;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.core.U9;
import app.core.Um0;
import androidx.compose.foundation.layout.RowScope;
import app.core.YJ;
import app.core.ZQ;
import app.core.ap;
import app.core.bR;
import app.core.bp;
import app.core.dT;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.core.dt;
import app.core.jX;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import app.core.ot0;
import androidx.compose.ui.Alignment;
import app.core.qF;
import app.core.vF0;
import app.core.wS;
import app.core.xm;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;

/**
 * Holds no mutable state. The only write that is not a composer call is the static fullscreen icon
 * cache in JW.u, which invoke fills the first time it needs it.
 */
public final class OverlayPlayerChromeContent implements Function2 {
    /**
     * When false, invoke emits no nodes at all, so flipping it adds or removes the whole subtree
     * under this lambda.
     */
    public final boolean visible;
    /**
     * Chooses between two layouts. True gives the title, shrink, wide fullscreen and more buttons,
     * plus the lock rail and bottom controls. False gives one fullscreen button, a round play
     * button and a bottom-end box. It also decides which of the two sizes below is read.
     */
    public final boolean expanded;
    /**
     * Read when expanded is true. It goes to the top bar's three size slots, the menu offsets, the
     * lock rail and the bottom controls. For example, 20 gives a menu offset of 20 * 2.2 = 44.
     */
    public final float expandedSize;
    /**
     * Counterpart of expandedSize for the collapsed layout. There the menu offset is collapsedSize
     * * 2.0, so 12 gives 24, and the play button and bottom-end box use it as well.
     */
    public final float collapsedSize;
    /**
     * Shows the settings menu at the top-end offset. That offset is the same one showSpeedMenu
     * uses, so when both flags are true the two panels share a position.
     */
    public final boolean showSettings;
    public final boolean scaleMenuEnabled;
    /**
     * Selects which aspect row is highlighted (FIT, STRETCH or CROP). Only when it equals ZOOM can
     * a zoom chip be highlighted.
     */
    public final AspectMode contentScale;
    /**
     * Compared with exact float equality against each ScaleMath.ZOOM_LEVELS entry, so a value such
     * as 1.2500001 highlights no chip even when 1.25 is listed.
     */
    public final float scaleValue;
    public final Function0 onMenuClick;
    /**
     * Given to the settings menu and also to PlayerBottomControls in the expanded layout.
     */
    public final Function0 onScaleChange;
    /**
     * May be null. The settings menu then receives onFullscreenClick in its place.
     */
    public final Function0 onMenuOpen;
    public final Function0 onFullscreenClick;
    public final Function0 onZoomSelect;
    /**
     * Shows the aspect and zoom column, anchored at the same top-end offset as the settings menu.
     */
    public final boolean showSpeedMenu;
    public final boolean isPlaying;
    public final boolean showProgress;
    /**
     * Passed to PlayerBottomControls and also to speedChoicesRow.
     */
    public final float progressWidth;
    /**
     * Passed to PlayerBottomControls at two separate argument positions.
     */
    public final long duration;
    public final long position;
    public final Function1 thumbColors;
    public final Function1 trackColors;
    /**
     * In the expanded layout it goes to PlayerBottomControls. In the collapsed layout it is handed
     * to jX.p together with the round play button's modifier.
     */
    public final Function0 onSeek;
    public final Function0 onSeekFinished;
    public final Function0 onSeekStart;
    /**
     * The speed panel in the expanded layout appears when this or showAdvanced is true.
     */
    public final boolean showSpeed;
    /**
     * Takes precedence over showSpeed. When true, the panel shows the custom slider instead of the
     * preset speed row.
     */
    public final boolean showAdvanced;
    public final Function0 onClose;
    public final String title;
    public final Function0 onShrink;
    public final Function0 onMore;
    /**
     * The only callback behind the three aspect rows and every zoom chip. Each remembered action
     * object wraps it, so passing a different instance makes all of those actions rebuild.
     */
    public final Function2 onSizeChange;
    /**
     * Picks both the rail icon (ZQ.l() versus the filled Lock icon) and the label (解锁 versus 锁屏).
     */
    public final boolean isLocked;
    public final Function0 onLockToggle;
    /**
     * Read only when showAdvanced is true; it then goes to speedCustomSlider.
     */
    public final float sliderValue;
    public final Function1 startColors;
    public final Function1 endColors;
    public final Function1 iconColors;
    public final Function0 onIconClick;
    /**
     * Read only in the collapsed layout. When true, the bottom-end box stays empty.
     */
    public final boolean isAudioOnly;

    /**
     * Stores each argument unchanged in the field of the same name. Many parameters share a type
     * (Function0, boolean, float), so swapping two at a call site still compiles but silently
     * rewires callbacks or flags.
     */
    public OverlayPlayerChromeContent(boolean visible, boolean expanded, float expandedSize, float collapsedSize, boolean showSettings, boolean scaleMenuEnabled, AspectMode contentScale, float scaleValue, Function0 onMenuClick, Function0 onScaleChange, Function0 onMenuOpen, Function0 onFullscreenClick, Function0 onZoomSelect, boolean showSpeedMenu, boolean isPlaying, boolean showProgress, float progressWidth, long duration, long position, Function1 thumbColors, Function1 trackColors, Function0 onSeek, Function0 onSeekFinished, Function0 onSeekStart, boolean showSpeed, boolean showAdvanced, Function0 onClose, String title, Function0 onShrink, Function0 onMore, Function2 onSizeChange, boolean isLocked, Function0 onLockToggle, float sliderValue, Function1 startColors, Function1 endColors, Function1 iconColors, Function0 onIconClick, boolean isAudioOnly) {
        this.visible = visible;
        this.expanded = expanded;
        this.expandedSize = expandedSize;
        this.collapsedSize = collapsedSize;
        this.showSettings = showSettings;
        this.scaleMenuEnabled = scaleMenuEnabled;
        this.contentScale = contentScale;
        this.scaleValue = scaleValue;
        this.onMenuClick = onMenuClick;
        this.onScaleChange = onScaleChange;
        this.onMenuOpen = onMenuOpen;
        this.onFullscreenClick = onFullscreenClick;
        this.onZoomSelect = onZoomSelect;
        this.showSpeedMenu = showSpeedMenu;
        this.isPlaying = isPlaying;
        this.showProgress = showProgress;
        this.progressWidth = progressWidth;
        this.duration = duration;
        this.position = position;
        this.thumbColors = thumbColors;
        this.trackColors = trackColors;
        this.onSeek = onSeek;
        this.onSeekFinished = onSeekFinished;
        this.onSeekStart = onSeekStart;
        this.showSpeed = showSpeed;
        this.showAdvanced = showAdvanced;
        this.onClose = onClose;
        this.title = title;
        this.onShrink = onShrink;
        this.onMore = onMore;
        this.onSizeChange = onSizeChange;
        this.isLocked = isLocked;
        this.onLockToggle = onLockToggle;
        this.sliderValue = sliderValue;
        this.startColors = startColors;
        this.endColors = endColors;
        this.iconColors = iconColors;
        this.onIconClick = onIconClick;
        this.isAudioOnly = isAudioOnly;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // The first argument is false only when (changedFlags & 3) == 2. For example, flags 2
        // allow the composer to skip, while flags 3 or 0 make it execute. A skip ends at
        // skipToGroupEnd, which keeps the previous output.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is paired: each path that starts a trace event also ends it, including
                // the invisible branch just below.
                ComposerKt.traceEventStart(408901201, changedFlags, -1, "com.lannoro.ui.player.OverlayPlayerChrome.<anonymous>.<anonymous>.<anonymous> (OverlayPlayerChrome.kt:170)");
            }
            // The invisible path emits no group and no node. It only closes the trace event if one
            // was started.
            if (!this.visible) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Modifier.Companion is the empty modifier. Every child modifier below starts from
                // composeResult and adds its own alignment or size.
                Modifier composeResult = Modifier.Companion;
                Modifier sizeModifier = ot0.c;
                Alignment alignment2D = Alignment.Companion.getTopStart();
                // The root measure policy is built from the top-start alignment. alignment2D is
                // reused for the boxes in the expanded layout.
                MeasurePolicy measurePolicyFindColor = Bf.d(alignment2D, false);
                long compositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                // Folds the 64-bit composite key hash into an int by XORing its two halves. For
                // example, 0x0000000100000002 becomes 1 ^ 2 = 3. Every node below repeats this
                // fold for its own position.
                int i = (int) (compositeKeyHashCode ^ (compositeKeyHashCode >>> 32));
                CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier composeResultMaterialize = EN.B(composer, sizeModifier);
                bp.j.getClass();
                Function0 composeNodeFactory = ap.b;
                // A node can only be emitted when the composer has an applier; invalidApplier is
                // called before startReusableNode otherwise.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On the first composition the node is created with the factory. On recomposition
                // the node already in this slot is reused, which is why the order of nodes has to
                // stay the same between passes.
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                // The setters run in a fixed order: measure policy, composition locals, composite
                // key hash, then reconcile with ap.g, and finally the materialized modifier.
                Composer composerConstructor_impl = Updater.constructor_impl(composer);
                Function2 nodeSetter = ap.e;
                Updater.set_impl_2(composerConstructor_impl, measurePolicyFindColor, nodeSetter);
                Function2 nodeSetter2 = ap.d;
                Updater.set_impl_2(composerConstructor_impl, compositionLocalMapCurrentCompositionLocalMap, nodeSetter2);
                Integer compositeKeyHash = i;
                Function2 nodeSetter3 = ap.f;
                Updater.set_impl_2(composerConstructor_impl, compositeKeyHash, nodeSetter3);
                Function1 readObserverFn = ap.g;
                Updater.reconcile_impl(composerConstructor_impl, readObserverFn);
                Function2 nodeSetter4 = ap.c;
                Updater.set_impl_2(composerConstructor_impl, composeResultMaterialize, nodeSetter4);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // The top bar is aligned top-center. When expanded, dt.t is applied with a fixed
                // color and vF0.m; when collapsed, nothing is chained after the alignment.
                Modifier composeResultHl = ot0.c(boxScope.align(composeResult, Alignment.Companion.getTopCenter()), 1.0F);
                boolean z = this.expanded;
                Modifier composeResultTryCompile;
                if (z) {
                    composeResultTryCompile = dt.t(composeResult, ColorKt.Color(1711276032), vF0.m);
                } else {
                    composeResultTryCompile = composeResult;
                }
                Modifier topBarModifier = composeResultHl.then(composeResultTryCompile);
                float expandedSize = this.expandedSize;
                float collapsedSize = this.collapsedSize;
                // The same size goes to three of KW.M's four size slots and 0 to the fourth. For
                // example, with expanded true and expandedSize 16, all three slots receive 16;
                // with expanded false and collapsedSize 10, they receive 10.
                Modifier composeResultExtractVariantValues = KW.M(topBarModifier, z ? expandedSize : collapsedSize, z ? expandedSize : collapsedSize, z ? expandedSize : collapsedSize, 0.0F, 8);
                Alignment.Vertical offset1D = Alignment.Companion.getCenterVertically();
                // The top bar row centers its children vertically. Its measure policy is built
                // with flags 48 before the row node is opened.
                MeasurePolicy rowMeasurePolicyMeasurePolicy = Um0.a(U9.a, offset1D, composer, 48);
                long compositeKeyHashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                int i2 = (int) (compositeKeyHashCode2 ^ (compositeKeyHashCode2 >>> 32));
                CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier composeResultMaterialize2 = EN.B(composer, composeResultExtractVariantValues);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                // HashUtils.composeNode and setNodeValues carry out the same setter sequence as
                // the root node, here for the top bar row.
                Composer composerConstructor_impl2 = HashUtils.composeNode(composer, rowMeasurePolicyMeasurePolicy, nodeSetter, compositionLocalMapCurrentCompositionLocalMap2, nodeSetter2);
                HashUtils.setNodeValues(i2, composerConstructor_impl2, nodeSetter3, composerConstructor_impl2, readObserverFn);
                Updater.set_impl_2(composerConstructor_impl2, composeResultMaterialize2, nodeSetter4);
                RowScope buttonScope = RowScopeInstance.INSTANCE;
                // The close button is always the first child of the row, whatever the layout.
                ImageVector imageVectorCloseIcon = dt.K();
                Function0 function02 = this.onClose;
                // f2 (28) is the size given to the close and shrink buttons. It also feeds the
                // expanded-layout offset f8 further down.
                float f2 = 28;
                PlayerLayerKt.CornerButton(imageVectorCloseIcon, "关闭播放器", f2, null, null, null, 0.0F, function02, composer, 432, 120);
                Function0 function03 = this.onFullscreenClick;
                // Each branch opens a replace group with its own key, so the composer treats the
                // two sets of row children as different groups when expanded flips.
                if (z) {
                    composer.startReplaceGroup(1582371051);
                    long j = xm.c;
                    long titleSize = wS.v(15);
                    // The title gets weight 1 with fill true, so it takes all the width left in
                    // the row and pushes the shrink, fullscreen and more buttons to the end.
                    Modifier composeResultFillColumnWidth = buttonScope.weight(Modifier.Companion, 1.0F, true);
                    MaterialTextComposables.Text(this.title, composeResultFillColumnWidth, j, titleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24960, 28032, 233448);
                    PlayerLayerKt.CornerButton(AppIcons.shrinkIcon(), "缩小小窗", f2, DpBridge.box(32), DpBridge.box(24), null, 0.0F, this.onShrink, composer, 28080, 96);
                    OverlayPlayerChromeKt.WideFullscreenButton(function03, composer, 0);
                    PlayerLayerKt.CornerButton(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "更多", 30, null, null, null, 0.0F, this.onMore, composer, 432, 120);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1583854277);
                    // bR.b receives a weight-1 modifier, which fills the space between the close
                    // button and the fullscreen button in the collapsed row.
                    bR.b(buttonScope.weight(Modifier.Companion, 1.0F, true), composer, 0);
                    // Build the fullscreen icon once and cache it
                    ImageVector fullscreenIcon = JW.u;
                    // JW.u is null only until the first collapsed composition builds the icon.
                    // Every later composition in the process reuses the stored ImageVector and
                    // skips the path code.
                    if (fullscreenIcon == null) {
                        // Declares a 24 x 24 default size over a 24 x 24 viewport, so path
                        // coordinates map one to one onto units.
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Fullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96, null);
                        int defaultFillType = CH0.a;
                        SolidColor fill = SolidColors.solidColor(xm.b);
                        PathBuilder path = new PathBuilder();
                        // Four closed subpaths follow, each an L-shaped bracket 2 units thick with
                        // 5-unit arms. This one visits (7,14), (5,14), (5,19), (10,19), (10,17),
                        // (7,17) and closes, forming the bottom-left corner.
                        path.moveTo(7.0F, 14.0F);
                        path.lineTo(5.0F, 14.0F);
                        path.verticalLineToRelative(5.0F);
                        path.horizontalLineToRelative(5.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(7.0F, 17.0F);
                        path.verticalLineToRelative(-3.0F);
                        path.close();
                        // Top-left bracket: it visits (5,10), (7,10), (7,7), (10,7), (10,5), (5,5)
                        // and closes.
                        path.moveTo(5.0F, 10.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.lineTo(7.0F, 7.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.lineTo(10.0F, 5.0F);
                        path.lineTo(5.0F, 5.0F);
                        path.verticalLineToRelative(5.0F);
                        path.close();
                        // Bottom-right bracket: it visits (17,17), (14,17), (14,19), (19,19),
                        // (19,14), (17,14) and closes.
                        path.moveTo(17.0F, 17.0F);
                        path.horizontalLineToRelative(-3.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(5.0F);
                        path.verticalLineToRelative(-5.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(3.0F);
                        path.close();
                        // Top-right bracket: it visits (14,5), (14,7), (17,7), (17,10), (19,10),
                        // (19,5) and closes.
                        path.moveTo(14.0F, 5.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.lineTo(19.0F, 5.0F);
                        path.horizontalLineToRelative(-5.0F);
                        path.close();
                        // All four subpaths are added as a single path filled with the solid color
                        // built from xm.b. The brackets therefore always share one color.
                        ImageVectorPaths.addPath(builder, path.getNodes(), fill);
                        fullscreenIcon = builder.build();
                        JW.u = fullscreenIcon;
                    }
                    // The collapsed fullscreen button uses 50.29 as its size and boxes 50.29 and
                    // 30.86 as its extra size arguments.
                    PlayerLayerKt.CornerButton(fullscreenIcon, "全屏", 50.29F, DpBridge.box(50.29F), DpBridge.box(30.86F), null, 0.0F, function03, composer, 28080, 96);
                    composer.endReplaceGroup();
                }
                // Closes the top bar row. The menus and layouts that follow are children of the
                // root Box again.
                composer.endNode();
                Alignment alignment2D3 = Alignment.Companion.getTopEnd();
                boolean z2 = this.showSettings;
                AspectMode contentScale = this.contentScale;
                float f3 = this.scaleValue;
                Function0 function04 = this.onScaleChange;
                if (z2) {
                    composer.startReplaceGroup(471051085);
                    Function0 function05 = this.onMenuOpen;
                    // Falls back to onFullscreenClick when onMenuOpen is null, so the menu always
                    // receives a non-null open action as long as onFullscreenClick is non-null.
                    Function0 menuOpenAction = function05 == null ? function03 : function05;
                    // The second size slot depends on the layout. For example, expandedSize 20
                    // with expanded true gives 44, and collapsedSize 12 with expanded false gives
                    // 24. expandedSize fills the third slot in both layouts.
                    Modifier composeResultM902M = KW.M(boxScope.align(composeResult, alignment2D3), 0.0F, z ? expandedSize * 2.2F : collapsedSize * 2.0F, expandedSize, 0.0F, 9);
                    Function0 function06 = this.onMenuClick;
                    Function0 function07 = this.onZoomSelect;
                    OverlayPlayerChromeKt.WideMiniMoreMenu(this.scaleMenuEnabled, contentScale, f3, function06, function04, menuOpenAction, function07, composeResultM902M, composer, 3072);
                } else {
                    // The empty branch still opens a group, so the single endReplaceGroup after
                    // the if balances both paths. Key 460745879 is the one used for every empty
                    // branch in this method.
                    composer.startReplaceGroup(460745879);
                }
                composer.endReplaceGroup();
                if (this.showSpeedMenu) {
                    composer.startReplaceGroup(472199852);
                    // Uses the same top-end offset rule as the settings menu, so this panel lines
                    // up with it.
                    Modifier composeResultM902M2 = KW.M(boxScope.align(composeResult, alignment2D3), 0.0F, z ? expandedSize * 2.2F : collapsedSize * 2.0F, expandedSize, 0.0F, 9);
                    IntrinsicSize intrinsicSize = IntrinsicSize.Min;
                    // chromeRegion tags the panel as "menu", the same tag the expanded speed panel
                    // uses.
                    Modifier composeResultTagged = OverlayPlayerChromeKt.chromeRegion(jX.h0(composeResultM902M2), "menu");
                    long menuColor = ColorKt.Color(4028375856L);
                    float menuCorner = 10;
                    Modifier composeResultBackground = dt.t(composeResultTagged, menuColor, Rm0.a(menuCorner));
                    float itemSpacing = 6;
                    Modifier composeResultOffsetBy = KW.K(composeResultBackground, 0.0F, itemSpacing, 1);
                    // A column with start alignment holds the three aspect rows, the zoom label
                    // and the chip row, in that order.
                    MeasurePolicy columnMeasurePolicyMeasurePolicy = Pm.a(U9.c, Alignment.Companion.getStart(), composer, 0);
                    long compositeKeyHashCode3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int i3 = (int) (compositeKeyHashCode3 ^ (compositeKeyHashCode3 >>> 32));
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier composeResultMaterialize3 = EN.B(composer, composeResultOffsetBy);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl3 = StringFormat.composeColumnNode(composer, columnMeasurePolicyMeasurePolicy, nodeSetter, compositionLocalMapCurrentCompositionLocalMap3, nodeSetter2);
                    HashUtils.setNodeValues(i3, composerConstructor_impl3, nodeSetter3, composerConstructor_impl3, readObserverFn);
                    Updater.set_impl_2(composerConstructor_impl3, composeResultMaterialize3, nodeSetter4);
                    boolean z5;
                    // z5 is true only for FIT. The next two rows test STRETCH and CROP the same
                    // way, so at most one of the three rows is highlighted.
                    if (contentScale == AspectMode.FIT) {
                        z5 = true;
                    } else {
                        z5 = false;
                    }
                    Function2 onSizeChange = this.onSizeChange;
                    boolean fitChanged = composer.changed(onSizeChange);
                    Object objRememberedValue = composer.rememberedValue();
                    // A new AspectModeAction is built only on the first composition or when
                    // onSizeChange is a different instance. Otherwise the stored object is reused,
                    // so aspectChoiceRow keeps receiving the same callback.
                    if (fitChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // Tags 0, 1 and 2 go to the FIT, STRETCH and CROP rows respectively, each
                        // bound to the same onSizeChange.
                        objRememberedValue = new AspectModeAction(0, onSizeChange);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    PlayerLayerKt.aspectChoiceRow("自适应", "完整显示画面", z5, (Function0) objRememberedValue, composer, 54);
                    boolean z6 = contentScale == AspectMode.STRETCH;
                    boolean stretchChanged = composer.changed(onSizeChange);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (stretchChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new AspectModeAction(1, onSizeChange);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    PlayerLayerKt.aspectChoiceRow("铺满", "拉伸填满，不留黑边", z6, (Function0) objRememberedValue2, composer, 54);
                    boolean z7 = contentScale == AspectMode.CROP;
                    boolean cropChanged = composer.changed(onSizeChange);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (cropChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new AspectModeAction(2, onSizeChange);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    PlayerLayerKt.aspectChoiceRow("裁切", "保持比例，裁切边缘", z7, (Function0) objRememberedValue3, composer, 54);
                    long labelColor = ColorKt.Color(4290232524L);
                    long labelSize = wS.v(13);
                    qF labelWeight = qF.X;
                    float labelPadding;
                    // The zoom label "缩放" gets labelPadding 16 on two sides and itemSpacing 6 in
                    // the remaining slot.
                    MaterialTextComposables.Text("缩放", KW.M(composeResult, labelPadding = 16, itemSpacing, labelPadding, 0.0F, 8), labelColor, labelSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
                    Modifier composeResultPaddingAll = KW.J(composeResult, menuCorner, 2);
                    // The chip row is built from itemSpacing (6) and top alignment, and sits
                    // inside a modifier built from menuCorner (10).
                    MeasurePolicy rowMeasurePolicyMeasurePolicy2 = Um0.a(U9.g(itemSpacing), Alignment.Companion.getTop(), composer, 6);
                    long compositeKeyHashCode4 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int i4 = (int) (compositeKeyHashCode4 ^ (compositeKeyHashCode4 >>> 32));
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier composeResultMaterialize4 = EN.B(composer, composeResultPaddingAll);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl4 = HashUtils.composeNode(composer, rowMeasurePolicyMeasurePolicy2, nodeSetter, compositionLocalMapCurrentCompositionLocalMap4, nodeSetter2);
                    HashUtils.setNodeValues(i4, composerConstructor_impl4, nodeSetter3, composerConstructor_impl4, readObserverFn);
                    Updater.set_impl_2(composerConstructor_impl4, composeResultMaterialize4, nodeSetter4);
                    // The loop runs inside its own replace group. The remembered slots for the
                    // chips are then positional within that group, one per zoom level.
                    composer.startReplaceGroup(22022990);
                    Iterator it = ScaleMath.ZOOM_LEVELS.iterator();
                    while (it.hasNext()) {
                        float fFloatValue = ((Number) it.next()).floatValue();
                        // The cast truncates toward zero: 1.5 gives 150 and 0.333 gives 33. The
                        // result and "%" are passed to StringFormat.format.
                        String strFormat = StringFormat.format((int) (100 * fFloatValue), "%");
                        // A chip is selected only when the mode is ZOOM and scaleValue equals this
                        // level exactly. With FIT or another mode, no chip is selected whatever
                        // the value.
                        boolean z8 = contentScale == AspectMode.ZOOM && f3 == fFloatValue;
                        // Keyed on both the callback and the level. If the level at a given
                        // position changes, the ZoomAction for that position is rebuilt too.
                        boolean zChanged = composer.changed(onSizeChange) | composer.changed(fFloatValue);
                        Object objRememberedValue4 = composer.rememberedValue();
                        if (zChanged || objRememberedValue4 == Composer.Companion.getEmpty()) {
                            objRememberedValue4 = new ZoomAction(onSizeChange, fFloatValue);
                            composer.updateRememberedValue(objRememberedValue4);
                        }
                        PlayerLayerKt.ChipCell(strFormat, z8, (Function0) objRememberedValue4, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Closes the chip row first and then the column, mirroring the order in which
                    // they were opened.
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(460745879);
                    composer.endReplaceGroup();
                }
                Alignment alignment2D5 = Alignment.Companion.getBottomEnd();
                boolean z11 = this.isPlaying;
                Function0 function08 = this.onSeek;
                if (z) {
                    composer.startReplaceGroup(475655360);
                    // f7 = expandedSize + 48 and f8 = 2 + f7 + 28 + 8 = expandedSize + 86. For
                    // example, expandedSize 16 gives f7 = 64 and f8 = 102.
                    float f7 = expandedSize + 48;
                    float f8 = 2 + f7 + f2 + 8;
                    // Both f7 and f8 are passed to KW.M as the second and fourth size slots of the
                    // box that hosts the lock rail.
                    Modifier composeResultM902M4 = KW.M(ot0.c, 0.0F, f7, 0.0F, f8, 5);
                    MeasurePolicy measurePolicyFindColor3 = Bf.d(alignment2D, false);
                    long compositeKeyHashCode6 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int i6 = (int) (compositeKeyHashCode6 ^ (compositeKeyHashCode6 >>> 32));
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                    Modifier composeResultMaterialize6 = EN.B(composer, composeResultM902M4);
                    bp.j.getClass();
                    Function0 composeNodeFactory2 = ap.b;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl6 = Updater.constructor_impl(composer);
                    Function2 nodeSetter5 = ap.e;
                    Updater.set_impl_2(composerConstructor_impl6, measurePolicyFindColor3, nodeSetter5);
                    Function2 nodeSetter6 = ap.d;
                    Updater.set_impl_2(composerConstructor_impl6, compositionLocalMapCurrentCompositionLocalMap6, nodeSetter6);
                    Integer compositeKeyHash6 = i6;
                    Function2 nodeSetter7 = ap.f;
                    Updater.set_impl_2(composerConstructor_impl6, compositeKeyHash6, nodeSetter7);
                    Function1 readObserverFn2 = ap.g;
                    Updater.reconcile_impl(composerConstructor_impl6, readObserverFn2);
                    Function2 nodeSetter8 = ap.c;
                    Updater.set_impl_2(composerConstructor_impl6, composeResultMaterialize6, nodeSetter8);
                    // The inner box is aligned center-start with expandedSize in the first slot,
                    // and the lock rail cell is its only child.
                    Modifier composeResultM902M5 = KW.M(boxScope.align(composeResult, Alignment.Companion.getCenterStart()), expandedSize, 0.0F, 0.0F, 0.0F, 14);
                    MeasurePolicy measurePolicyFindColor4 = Bf.d(alignment2D, false);
                    long compositeKeyHashCode7 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int i7 = (int) (compositeKeyHashCode7 ^ (compositeKeyHashCode7 >>> 32));
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
                    Modifier composeResultMaterialize7 = EN.B(composer, composeResultM902M5);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl7 = HashUtils.composeBoxNode(composer, measurePolicyFindColor4, nodeSetter5, compositionLocalMapCurrentCompositionLocalMap7, nodeSetter6);
                    HashUtils.setNodeValues(i7, composerConstructor_impl7, nodeSetter7, composerConstructor_impl7, readObserverFn2);
                    Updater.set_impl_2(composerConstructor_impl7, composeResultMaterialize7, nodeSetter8);
                    boolean isLocked = this.isLocked;
                    ImageVector lockIcon = isLocked ? ZQ.l() : LockKt.getLock(Icons.Filled.INSTANCE);
                    String lockLabel = isLocked ? "解锁" : "锁屏";
                    // RailCell receives onLockToggle whatever the lock state. Only the icon and
                    // label change between states.
                    PlayerLayerKt.RailCell(lockIcon, lockLabel, false, false, this.onLockToggle, composer, 0, 12);
                    // Closes the inner box and then the outer box, leaving the bottom controls as
                    // a direct child of the root Box.
                    composer.endNode();
                    composer.endNode();
                    boolean z12 = this.showProgress;
                    float f9 = this.progressWidth;
                    long j3 = this.duration;
                    // The bottom controls receive isPlaying, showProgress, progressWidth, duration
                    // (twice), position, the color functions, the three seek callbacks,
                    // onScaleChange, and expandedSize in three slots.
                    PlayerLayerKt.PlayerBottomControls(true, false, z11, z12, f9, j3, this.position, false, j3, this.thumbColors, this.trackColors, function08, this.onSeekFinished, this.onSeekStart, function04, true, expandedSize, expandedSize, expandedSize, 0, 0.0F, 0.0F, false, composer, 100663734, 1572864, 6, 32505856);
                    boolean z10 = this.showSpeed;
                    boolean z9 = this.showAdvanced;
                    // When neither speed flag is true, an empty group with the shared key is
                    // opened. The endReplaceGroup right after the else closes both branches.
                    if (!z10 && !z9) {
                        composer.startReplaceGroup(460745879);
                    } else {
                        composer.startReplaceGroup(479226963);
                        // The speed panel is anchored bottom-end with expandedSize and f8 + 6 in
                        // its last two slots (for example, 108 when expandedSize is 16). It is
                        // tagged "menu" and drawn with a fixed color and a 10 shape.
                        Modifier composeResult4 = dt.t(OverlayPlayerChromeKt.chromeRegion(ot0.c(KW.M(boxScope.align(composeResult, alignment2D5), 0.0F, 0.0F, expandedSize, f8 + 6, 3), 0.72F), "menu"), ColorKt.Color(4060086272L), Rm0.a(10));
                        MeasurePolicy measurePolicyFindColor5 = Bf.d(alignment2D, false);
                        long compositeKeyHashCode8 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                        int i8 = (int) (compositeKeyHashCode8 ^ (compositeKeyHashCode8 >>> 32));
                        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap8 = composer.getCurrentCompositionLocalMap();
                        Modifier composeResultMaterialize8 = EN.B(composer, composeResult4);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNodeFactory2);
                        } else {
                            composer.useNode();
                        }
                        Composer composerConstructor_impl8 = HashUtils.composeBoxNode(composer, measurePolicyFindColor5, nodeSetter5, compositionLocalMapCurrentCompositionLocalMap8, nodeSetter6);
                        HashUtils.setNodeValues(i8, composerConstructor_impl8, nodeSetter7, composerConstructor_impl8, readObserverFn2);
                        Updater.set_impl_2(composerConstructor_impl8, composeResultMaterialize8, nodeSetter8);
                        // showAdvanced wins when both flags are true. Each of the two contents
                        // sits in its own keyed group, so switching between them replaces the
                        // child.
                        if (z9) {
                            composer.startReplaceGroup(-1228638167);
                            Function1 startColors = this.startColors;
                            Function1 endColors = this.endColors;
                            PlayerLayerKt.speedCustomSlider(this.sliderValue, 34, 52, startColors, endColors, composer, 432);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1228187458);
                            // The preset row receives BoostSpeed.speeds, progressWidth, the size
                            // 52, iconColors and onIconClick.
                            PlayerLayerKt.speedChoicesRow(BoostSpeed.speeds, f9, 52, this.iconColors, this.onIconClick, composer, 384);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    }
                    // Closes the speed-panel group and then the expanded-layout group.
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(480628318);
                    // The collapsed play button is anchored bottom-start with collapsedSize in the
                    // first and fourth slots and size 48. It is tagged "play", and jX.p receives
                    // 15 and onSeek alongside that modifier.
                    Modifier composeResultRoundButton = jX.p(15, null, function08, OverlayPlayerChromeKt.chromeRegion(ot0.h(KW.M(boxScope.align(composeResult, Alignment.Companion.getBottomStart()), collapsedSize, 0.0F, 0.0F, collapsedSize, 6), 48), "play"), false);
                    MeasurePolicy measurePolicyFindColor2 = Bf.d(Alignment.Companion.getCenter(), false);
                    long compositeKeyHashCode5 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int i5 = (int) (compositeKeyHashCode5 ^ (compositeKeyHashCode5 >>> 32));
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier composeResultMaterialize5 = EN.B(composer, composeResultRoundButton);
                    bp.j.getClass();
                    Function0 composeNodeFactory2 = ap.b;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl5 = Updater.constructor_impl(composer);
                    Function2 nodeSetter5 = ap.e;
                    Updater.set_impl_2(composerConstructor_impl5, measurePolicyFindColor2, nodeSetter5);
                    Function2 nodeSetter6 = ap.d;
                    Updater.set_impl_2(composerConstructor_impl5, compositionLocalMapCurrentCompositionLocalMap5, nodeSetter6);
                    Integer compositeKeyHash5 = i5;
                    Function2 nodeSetter7 = ap.f;
                    Updater.set_impl_2(composerConstructor_impl5, compositeKeyHash5, nodeSetter7);
                    Function1 readObserverFn2 = ap.g;
                    Updater.reconcile_impl(composerConstructor_impl5, readObserverFn2);
                    Function2 nodeSetter8 = ap.c;
                    Updater.set_impl_2(composerConstructor_impl5, composeResultMaterialize5, nodeSetter8);
                    // isPlaying picks the icon and its description together: dT.u() with 暂停 when
                    // playing, bR.p() with 播放 otherwise.
                    ImageVector imageVectorPauseIcon = z11 ? dT.u() : bR.p();
                    String str2 = z11 ? "暂停" : "播放";
                    long j2 = xm.c;
                    YJ.a(imageVectorPauseIcon, str2, ot0.h(composeResult, 30), j2, composer, 3456, 0);
                    composer.endNode();
                    // The bottom-end box takes collapsedSize in its last two slots and size 76,
                    // and aligns its children bottom-end.
                    Modifier composeResultM902M3 = ot0.h(KW.M(boxScope.align(composeResult, alignment2D5), 0.0F, 0.0F, collapsedSize, collapsedSize, 3), 76);
                    MeasurePolicy measurePolicyFindColor6 = Bf.d(alignment2D5, false);
                    long compositeKeyHashCode6 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int i6 = (int) (compositeKeyHashCode6 ^ (compositeKeyHashCode6 >>> 32));
                    CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                    Modifier composeResultMaterialize6 = EN.B(composer, composeResultM902M3);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl6 = HashUtils.composeBoxNode(composer, measurePolicyFindColor6, nodeSetter5, compositionLocalMapCurrentCompositionLocalMap6, nodeSetter6);
                    HashUtils.setNodeValues(i6, composerConstructor_impl6, nodeSetter7, composerConstructor_impl6, readObserverFn2);
                    Updater.set_impl_2(composerConstructor_impl6, composeResultMaterialize6, nodeSetter8);
                    if (!this.isAudioOnly) {
                        composer.startReplaceGroup(-1604496640);
                        float f5;
                        // The child takes 5 in the third and fourth slots and size 24.
                        Modifier composeResultM914sizePuw90 = ot0.h(KW.M(composeResult, 0.0F, 0.0F, f5 = 5, f5, 3), 24);
                        // This remember has no keys, so one CallbackDispatcher(22) is created when
                        // the slot is first filled and the same instance reaches dt.b on every
                        // later pass.
                        Object objRememberedValue5 = composer.rememberedValue();
                        if (objRememberedValue5 == Composer.Companion.getEmpty()) {
                            objRememberedValue5 = new CallbackDispatcher(22);
                            composer.updateRememberedValue(objRememberedValue5);
                        }
                        dt.b(composeResultM914sizePuw90, (Function1) objRememberedValue5, composer, 54);
                    } else {
                        // The audio-only branch opens an empty group under its own key, so the
                        // endReplaceGroup after the if closes both paths.
                        composer.startReplaceGroup(-1625832080);
                    }
                    composer.endReplaceGroup();
                    // Closes the bottom-end box and then the collapsed-layout group.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                // Closes the root Box opened at the start of the visible path. After this, only
                // the trace end remains.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        } else {
            // Reached only when shouldExecute returned false. The whole group is reused without
            // reading any field.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
