/*
 * Renders the body of a long-press menu inside a bottom sheet: a small title line, then action
 * rows chosen by which of the link, e-mail, image address and video address are non-blank. The
 * class serves as a Compose content lambda, so invoke receives the column scope, the Composer and
 * the change flags, opens one column layout node and emits the title and the rows into it. Each
 * row's click handler is remembered in the composition, keyed on onDismiss, the row's own callback
 * and its data, so it is rebuilt only when one of these changes. Three icons are built lazily into
 * static caches that every instance shares.
 */
package app.core;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposablesKt;
import app.core.OG0;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextStyle;
import app.core.dt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.Composer;
import app.core.ot0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;

/**
 * Acts as a three-argument function so it can be passed where a sheet content lambda taking
 * (ColumnScope, Composer, Int flags) is expected; all state is the final fields set once by the
 * constructor.
 */
public final class LongPressMenuContent implements Function3 {
    /**
     * Supplies imageUrl, videoUrl and position; it is dereferenced without a null check, so it
     * must not be null.
     */
    public final HitEvent media;
    public final String url;
    /**
     * Passed into every row's click handler alongside that row's own callback.
     */
    public final Function0 onDismiss;
    public final Function1 onOpenInNewTab;
    /**
     * Used by both the link-copy row and the e-mail-copy row, receiving the link in one case and
     * the e-mail string in the other.
     */
    public final Function1 onCopyLink;
    public final Function1 onShare;
    public final String email;
    public final Function1 onSaveImage;
    /**
     * Handed to StandalonePlayAction together with the controller, the video address and
     * media.position.
     */
    public final Function3 standalonePlayer;
    /**
     * Only its first element is read, and it is cast to BrowserController when the video rows are
     * built.
     */
    public final ObjectPair theme;
    public final Function1 onPlaybackSpeed;
    public final Function2 onDownload;

    /**
     * Stores the callbacks and data unchanged; no copying or validation happens here.
     */
    public LongPressMenuContent(String url, Function0 onDismiss, Function1 onOpenInNewTab, Function1 onCopyLink, Function1 onShare, String email, HitEvent media, Function1 onSaveImage, ObjectPair theme, Function3 standalonePlayer, Function1 onPlaybackSpeed, Function2 onDownload) {
        this.url = url;
        this.onDismiss = onDismiss;
        this.onOpenInNewTab = onOpenInNewTab;
        this.onCopyLink = onCopyLink;
        this.onShare = onShare;
        this.email = email;
        this.media = media;
        this.onSaveImage = onSaveImage;
        this.theme = theme;
        this.standalonePlayer = standalonePlayer;
        this.onPlaybackSpeed = onPlaybackSpeed;
        this.onDownload = onDownload;
    }

    /**
     * Builds the menu for one composition pass, returning Unit as any Compose content lambda must.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // The body is skipped through skipToGroupEnd only when the flags masked with 17 equal 16
        // and the composer agrees; otherwise everything below is emitted again.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventStart(-1136840010, intValue, -1, "com.lannoro.ui.LongPressMenu.<anonymous> (WebHostDialogs.kt:408)");
            }
            // The symmetric padding gets 16 with mask 2 marking its second value as defaulted; the
            // outer call gets 24 with mask 7, so only the fourth value is applied and the first
            // three keep their defaults.
            Modifier columnModifier = AdMarkState.paddingEach(AdMarkState.paddingSymmetric(ot0.c(Modifier.Companion, 1.0f), 16, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24, 7);
            MeasurePolicy measurePolicy = ColumnDefaults.measurePolicy(Arrangements.top, Alignment.Companion.getStart(), composer, 0);
            long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit key hash into an int by XOR of its high and low halves; for example
            // a hash of 0x0000000100000002 gives 1 ^ 2 = 3.
            int i = (int) (currentCompositeKeyHashCode ^ (currentCompositeKeyHashCode >>> 32));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, columnModifier);
            ComposeNodes.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.factory;
            // A missing applier means the node cannot be attached, so the runtime's
            // invalid-applier error is raised before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Starts the column node that endNode closes near the end of the method; every row
            // below is emitted between these two calls.
            composer.startReusableNode();
            // On first insertion a fresh node comes from the factory; on recomposition the
            // existing node is reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = OG0.constructor_impl(composer);
            OG0.set_impl_2(updater, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
            OG0.set_impl_2(updater, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap);
            OG0.set_impl_2(updater, i, ComposeNodeSetters.setCompositeKeyHash);
            // Reconciliation runs before the modifier is set, so the deactivation check is applied
            // to the reused node first.
            OG0.reconcile_impl(updater, ComposeNodeSetters.onDeactivatedCheck);
            OG0.set_impl_2(updater, materialized, ComposeNodeSetters.setModifier);
            String url = this.url;
            // Title falls back from the link to the e-mail, then the image, then the video address
            String title = StringUtils.isBlank(url) ? StringUtils.isBlank(this.email) ? StringUtils.isBlank(this.media.imageUrl) ? this.media.videoUrl : this.media.imageUrl : this.email : url;
            FontFamily styleColor = FontFamilies.sourceHanSansFamily;
            long textSize = TextUnitKt.getSp(11);
            TextStyle textStyle = TextStyles.create(0L, textSize, null, styleColor, 0L, 0, 0L, 16777181);
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
            }
            // The title colour follows the dark-theme composition local, picking the dark or light
            // third text colour.
            long text3 = ((Boolean) composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventEnd();
            }
            // Draws the title with bottom padding 8 using the 11 sp style built above and the
            // colour just chosen.
            MaterialTextComposables.Text(title, AdMarkState.paddingEach(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8, 7), text3, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 48, 24960, 110584);
            // The blank branch opens a group with a key shared by every empty branch, so each
            // conditional region always occupies exactly one group and endReplaceGroup stays
            // balanced.
            if (StringUtils.isBlank(url)) {
                composer.startReplaceGroup(-591541246);
            } else {
                composer.startReplaceGroup(-575489880);
                // Icons are built once and cached
                ImageVector icon = OpenInNewIcon.cached;
                if (icon == null) {
                    // Draws a 24 by 24 unit icon on a matching viewport, with the trailing flag
                    // set to true here while the play and speed icons pass false.
                    ImageVector.Builder builder = ImageVectorPaths.builder("AutoMirrored.Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, true);
                    int fillType = VectorFill.defaultType;
                    Brush fill = SolidColors.solidColor(IconColors.fill);
                    IconPathBuilder path = new IconPathBuilder(0, false);
                    // The first subpath outlines a square frame with an opening at the top right;
                    // the second, from 131, draws the diagonal arrow leaving through that opening.
                    path.moveTo(19.0f, 19.0f);
                    path.horizontalLineTo(5.0f);
                    path.verticalLineTo(5.0f);
                    path.horizontalLineToRelative(7.0f);
                    path.verticalLineTo(3.0f);
                    path.horizontalLineTo(5.0f);
                    path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.verticalLineToRelative(14.0f);
                    path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    path.horizontalLineToRelative(14.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.verticalLineToRelative(-7.0f);
                    path.horizontalLineToRelative(-2.0f);
                    path.verticalLineToRelative(7.0f);
                    path.close();
                    path.moveTo(14.0f, 3.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(3.59f);
                    path.lineToRelative(-9.83f, 9.83f);
                    path.lineToRelative(1.41f, 1.41f);
                    path.lineTo(19.0f, 6.41f);
                    path.verticalLineTo(10.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineTo(3.0f);
                    path.horizontalLineToRelative(-7.0f);
                    path.close();
                    ImageVectorPaths.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    OpenInNewIcon.cached = icon;
                }
                Function0 actionRunnable = this.onDismiss;
                Function1 actionCallback = this.onOpenInNewTab;
                // Each changed call must run, so the results are combined with | rather than ||;
                // any changed key forces a new handler.
                boolean changed = composer.changed(actionRunnable) | composer.changed(actionCallback) | composer.changed(url);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // DeferredAction is built for four rows from the dismiss callback, that row's
                    // callback and its text, each with a different trailing number (2 to 5), which
                    // is passed on unchanged.
                    remembered = new DeferredAction(actionRunnable, actionCallback, url, 2);
                    composer.updateRememberedValue(remembered);
                }
                BodyKt.menuItem("在新标签打开", icon, (Function0) remembered, composer, 6);
                ImageVector icon2 = AdMarkState.copyIcon();
                Function0 actionRunnable2 = this.onDismiss;
                Function1 actionCallback2 = this.onCopyLink;
                boolean changed2 = composer.changed(actionRunnable2) | composer.changed(actionCallback2) | composer.changed(url);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new DeferredAction(actionRunnable2, actionCallback2, url, 3);
                    composer.updateRememberedValue(remembered2);
                }
                // This row copies the link itself; the e-mail row further down reuses the same
                // copy callback with the address instead.
                BodyKt.menuItem("复制链接", icon2, (Function0) remembered2, composer, 6);
                ImageVector icon3 = IconHolder.shareIcon();
                Function0 actionRunnable3 = this.onDismiss;
                Function1 actionCallback3 = this.onShare;
                boolean changed3 = composer.changed(actionRunnable3) | composer.changed(actionCallback3) | composer.changed(url);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new DeferredAction(actionRunnable3, actionCallback3, url, 4);
                    composer.updateRememberedValue(remembered3);
                }
                BodyKt.menuItem("转发给别人", icon3, (Function0) remembered3, composer, 6);
            }
            composer.endReplaceGroup();
            // Shown independently of the link rows, so a press that carries both a link and an
            // e-mail lists both copy actions.
            if (StringUtils.isBlank(this.email)) {
                composer.startReplaceGroup(-591541246);
            } else {
                composer.startReplaceGroup(-575147950);
                ImageVector icon4 = AdMarkState.copyIcon();
                Function0 actionRunnable4 = this.onDismiss;
                Function1 actionCallback4 = this.onCopyLink;
                String email = this.email;
                boolean changed4 = composer.changed(actionRunnable4) | composer.changed(actionCallback4) | composer.changed(email);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new DeferredAction(actionRunnable4, actionCallback4, email, 5);
                    composer.updateRememberedValue(remembered4);
                }
                BodyKt.menuItem("复制邮箱地址", icon4, (Function0) remembered4, composer, 6);
            }
            composer.endReplaceGroup();
            if (StringUtils.isBlank(this.media.imageUrl)) {
                composer.startReplaceGroup(-591541246);
            } else {
                composer.startReplaceGroup(-574994128);
                ImageVector imageIcon = dt.L();
                Function0 actionRunnable5 = this.onDismiss;
                Function1 actionCallback5 = this.onSaveImage;
                HitEvent mediaItem = this.media;
                // Keyed on the whole media object rather than its imageUrl, so a new HitEvent
                // instance rebuilds the handler even with the same image.
                boolean changed5 = composer.changed(actionRunnable5) | composer.changed(actionCallback5) | composer.changed(mediaItem);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                    // UiActionTask receives the media object itself, leaving it to onSaveImage to
                    // read the image address from it.
                    remembered5 = new UiActionTask(actionRunnable5, actionCallback5, mediaItem, 9);
                    composer.updateRememberedValue(remembered5);
                }
                BodyKt.menuItem("把这张图存下来", imageIcon, (Function0) remembered5, composer, 6);
            }
            composer.endReplaceGroup();
            String videoUrl = this.media.videoUrl;
            if (StringUtils.isBlank(videoUrl)) {
                composer.startReplaceGroup(-591541246);
            } else {
                composer.startReplaceGroup(-574751832);
                // The cast happens only when a video address is present; a first element of
                // another type throws ClassCastException here.
                BrowserController contentDescriptor = (BrowserController) this.theme.first;
                ImageVector icon5 = PlayCircleIcon.cached;
                if (icon5 == null) {
                    ImageVector.Builder builder = ImageVectorPaths.builder("Filled.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int fillType = VectorFill.defaultType;
                    Brush fill = SolidColors.solidColor(IconColors.fill);
                    IconPathBuilder path = new IconPathBuilder(0, false);
                    path.moveTo(12.0f, 2.0f);
                    // Draws a filled circle of radius 10 centred at (12, 12), then a triangle from
                    // (9.5, 7.5) to (16.5, 12) as the play mark.
                    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    path.close();
                    path.moveTo(9.5f, 16.5f);
                    path.verticalLineToRelative(-9.0f);
                    path.lineToRelative(7.0f, 4.5f);
                    path.lineTo(9.5f, 16.5f);
                    path.close();
                    ImageVectorPaths.addPath(builder, path.nodes, fill);
                    icon5 = builder.build();
                    PlayCircleIcon.cached = icon5;
                }
                Function0 actionRunnable6 = this.onDismiss;
                Function3 composeFunction3 = this.standalonePlayer;
                BrowserController descriptor = contentDescriptor;
                String playUrl = videoUrl;
                long position = this.media.position;
                // The controller is compared with changedInstance, by reference, while the address
                // and the long position are compared with changed.
                boolean changed6 = composer.changed(actionRunnable6) | composer.changed(composeFunction3) | composer.changedInstance(descriptor) | composer.changed(playUrl) | composer.changed(position);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == Composer.Companion.getEmpty()) {
                    // Carries the press position from the media so the separate player can start
                    // at the same point.
                    remembered6 = new StandalonePlayAction(actionRunnable6, composeFunction3, descriptor, playUrl, position);
                    composer.updateRememberedValue(remembered6);
                }
                BodyKt.menuItem("用独立播放器播放", icon5, (Function0) remembered6, composer, 6);
                ImageVector icon6 = SpeedIcon.cached;
                if (icon6 == null) {
                    ImageVector.Builder builder = ImageVectorPaths.builder("Filled.Speed", 24.0f, 24.0f, 24.0f, 24.0f, false);
                    int fillType = VectorFill.defaultType;
                    Brush fill = SolidColors.solidColor(IconColors.fill);
                    IconPathBuilder path = new IconPathBuilder(0, false);
                    path.moveTo(20.38f, 8.57f);
                    path.lineToRelative(-1.23f, 1.85f);
                    // The speed icon mixes builder helpers with PathNode.ArcTo entries added
                    // straight to the node list, so both kinds must go into the same list that
                    // addPath receives.
                    path.arcToRelative(8.0f, 8.0f, -0.22f, 7.58f, true);
                    path.lineTo(5.07f, 18.0f);
                    ArrayList nodes = path.nodes;
                    nodes.add(new PathNode.ArcTo(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f));
                    path.lineToRelative(1.85f, -1.23f);
                    nodes.add(new PathNode.ArcTo(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f));
                    path.arcToRelative(2.0f, 2.0f, 1.72f, 1.0f, false);
                    path.horizontalLineToRelative(13.85f);
                    path.arcToRelative(2.0f, 2.0f, 1.74f, -1.0f, false);
                    path.arcToRelative(10.0f, 10.0f, -0.27f, -10.44f, false);
                    path.close();
                    path.moveTo(10.59f, 15.41f);
                    path.arcToRelative(2.0f, 2.0f, 2.83f, 0.0f, false);
                    path.lineToRelative(5.66f, -8.49f);
                    path.lineToRelative(-8.49f, 5.66f);
                    path.arcToRelative(2.0f, 2.0f, 0.0f, 2.83f, false);
                    path.close();
                    ImageVectorPaths.addPath(builder, nodes, fill);
                    icon6 = builder.build();
                    SpeedIcon.cached = icon6;
                }
                Function0 actionRunnable7 = this.onDismiss;
                Function1 actionCallback6 = this.onPlaybackSpeed;
                // Unlike the other rows, this handler is not keyed on any address; only the
                // dismiss callback, onPlaybackSpeed and the controller instance decide when it is
                // rebuilt.
                boolean changed7 = composer.changed(actionRunnable7) | composer.changed(actionCallback6) | composer.changedInstance(descriptor);
                Object remembered7 = composer.rememberedValue();
                if (changed7 || remembered7 == Composer.Companion.getEmpty()) {
                    remembered7 = new UiActionTask(actionRunnable7, actionCallback6, descriptor, 10);
                    composer.updateRememberedValue(remembered7);
                }
                BodyKt.menuItem("从此处倍速播放", icon6, (Function0) remembered7, composer, 6);
                // The match is case-sensitive, so a source starting with blob: or data: gets no
                // download row, while one starting with BLOB: would still get it.
                if (StringsKt.startsWith(playUrl, "blob:", false) || StringsKt.startsWith(playUrl, "data:", false)) {
                    composer.startReplaceGroup(-591541246);
                } else {
                    composer.startReplaceGroup(-574005569);
                    ImageVector downloadIcon = dt.L();
                    Function0 actionRunnable8 = this.onDismiss;
                    Function2 composableLambda = this.onDownload;
                    boolean changed8 = composer.changed(actionRunnable8) | composer.changed(composableLambda) | composer.changedInstance(descriptor) | composer.changed(playUrl);
                    Object remembered8 = composer.rememberedValue();
                    if (changed8 || remembered8 == Composer.Companion.getEmpty()) {
                        // ActionRunner takes the download callback before the dismiss callback,
                        // the reverse of the other handlers, then the controller and the address.
                        remembered8 = new ActionRunner(composableLambda, actionRunnable8, descriptor, playUrl, 18);
                        composer.updateRememberedValue(remembered8);
                    }
                    BodyKt.menuItem("下载视频", downloadIcon, (Function0) remembered8, composer, 6);
                }
                // Closes the download group; the video group it sits in is closed right after.
                composer.endReplaceGroup();
            }
            // Closes the video group opened at the video check, matching either its empty or its
            // filled branch.
            composer.endReplaceGroup();
            // Ends the column node, which must pair with startReusableNode or the node tree falls
            // out of step.
            composer.endNode();
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventEnd();
            }
        } else {
            // With nothing changed, the composer jumps past the whole group and keeps the nodes
            // already emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
