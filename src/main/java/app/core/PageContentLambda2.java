/*
 * Builds the content of two Compose column slots from one Function3: an action sheet for a single
 * download and a group of browser setting rows. Each constructor fixes mode and fills one shared
 * set of fields. invoke receives the ColumnScope receiver, the Composer and the changed bits, and
 * reads those fields back under casts that depend on mode. The download branch emits its layout
 * nodes by hand, while the settings branch delegates to SettingRows. In both branches every click
 * handler is an object cached in the composition with rememberedValue and rebuilt only when a
 * changed check reports a new input, so the order of remembered slots must stay the same from one
 * composition to the next.
 */
package app.core;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposerKt;
import kotlin.text.StringsKt;

import android.content.Context;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Function;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.material3.ColorSchemeKt;

/**
 * One object serves as either composable lambda. invoke is called with the receiver scope, the
 * Composer and an int of changed flags, and it always returns Unit. Callers must pass arguments of
 * exactly those types, because invoke casts them without checking.
 */
public final class PageContentLambda2 implements Function3 {
    /**
     * These fields are untyped slots shared by both forms, and each one means something different
     * per mode. A change to what a constructor stores must match the cast invoke applies to that
     * slot; otherwise composition fails with a ClassCastException.
     */
    public final boolean flag;
    public final Object state;
    public final Context context;
    public final Object data;
    public final Function1 onAction;
    public final Function callback;
    public final boolean installed;
    public final Object config;
    public final Object extra;
    public final Object onDismiss;
    public final Object action;
    /**
     * 0 selects the download-sheet branch. invoke's default branch handles 1, and it would also
     * handle any other value.
     */
    public final int mode;

    /**
     * Settings-group form, mode 1. In invoke, installed is read as the pull-to-refresh switch and
     * extra as the page URL passed to extractHost. callback, config and onDismiss become the
     * Function0 handlers of the find, home-screen shortcut and PDF rows, and action is the
     * callback for the dark-mode exemption switch.
     */
    public PageContentLambda2(boolean isDesktopChecked, Function2 onToggleDesktop, Function1 onAction, Map config, boolean viewWebPageChecked, Function0 onOpenSource, Function0 onOpenClipboard, Function0 onOpenWebWidget, String host, Context appContext, Function0 onExpandDetailImmersive) {
        this.mode = 1;
        // In this form flag is the current desktop-site switch value, state is the Function2 that
        // writes a setting, and data is the settings Map that invoke reads for the "pageZoom"
        // entry.
        this.flag = isDesktopChecked;
        this.state = onToggleDesktop;
        this.onAction = onAction;
        this.data = config;
        this.installed = viewWebPageChecked;
        this.callback = onOpenSource;
        this.config = onOpenClipboard;
        this.onDismiss = onOpenWebWidget;
        this.extra = host;
        this.context = appContext;
        this.action = onExpandDetailImmersive;
    }

    /**
     * Download-sheet form, mode 0. In invoke, state is the running-progress DownloadTask, callback is
     * the Function1 used for "visit source page", config is the ConfigItem given to statusText, and
     * installed picks install versus open. onDismiss is the sheet MutableState, and extra and
     * action are the holders handed to the rename and delete actions.
     */
    public PageContentLambda2(boolean exists, DownloadTask cardItem, Context context, Download downloadTask, Function1 onSnack, Function1 progress, ConfigItem installed, boolean resInfo, MutableState cachedIconB, MutableState launchFileSafely, MutableState cachedIconC) {
        this.mode = 0;
        // In this form flag is the second condition, alongside a non-null progress task, for
        // showing the pause and cancel rows. data is the Download whose name and url drive the
        // header and every action.
        this.flag = exists;
        this.state = cardItem;
        this.context = context;
        this.data = downloadTask;
        this.onAction = onSnack;
        this.callback = progress;
        this.config = installed;
        this.installed = resInfo;
        this.onDismiss = cachedIconB;
        this.extra = launchFileSafely;
        this.action = cachedIconC;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Function3 has to return an Object, so each branch returns this shared Unit value.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // p3 arrives boxed, and unboxing it would throw if a caller passed null instead of
                // the changed flags.
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                // The string is the receiver name that appears in the exception message when the
                // scope is null.
                Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
                // The first argument is false only when bits & 0x11 equals 16. For example, bits
                // of 16 give false and allow the skip path, while 17 or 0 give true. When
                // shouldExecute returns false, the whole sheet is skipped through skipToGroupEnd
                // and the previous output is kept.
                if (composer.shouldExecute((bits & 0x11) != 16, bits & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing runs only while a system trace is active. Each traceEventStart
                        // here is paired with the traceEventEnd at the end of this branch, so an
                        // early return inserted between them would leave a trace section open.
                        ComposerKt.traceEventStart(-326552316, bits, -1,
                                "com.lannoro.ui.DownloadsPage.<anonymous>.<anonymous> (PageLibrary.kt:287)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    // The outer column fills the full width and gets padding of 20 and 18 through
                    // the two padding helpers. The inner rows reuse the plain Modifier.Companion
                    // instead.
                    Modifier columnModifier = PaddingKt.paddingEach(PaddingKt.paddingSymmetric(SizeKt.fillFraction(modifier, 1.0F), 20, 0.0F, 2), 0.0F, 0.0F, 0.0F, 18, 7);
                    Arrangement.Vertical top = Arrangements.top;
                    Alignment.Horizontal start = Alignment.Companion.getStart();

                    // Outer column of the sheet
                    ColumnMeasurePolicy columnPolicy = ColumnDefaults.measurePolicy(top, start, composer, 0);
                    // The 64-bit composite key is folded to an int by XOR-ing its high and low
                    // halves. For example, a hash of 0x0000000100000002 becomes 1 ^ 2 = 3.
                    long columnKeyHash = ComposeRuntime.getCurrentCompositeKeyHashCode(composer, 0);
                    int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposeHelpers.materialize(composer, columnModifier);
                    Function0 nodeFactory = ComposeNodeSetters.constructor;
                    // Emitting a layout node needs an applier on the composer. invalidApplier
                    // reports the missing applier before any node work starts.
                    if (composer.getApplier() == null) {
                        ComposeRuntime.invalidApplier();
                    }
                    // On the first composition createNode builds a fresh node from the factory; on
                    // later compositions useNode reuses the existing one. Every startReusableNode
                    // must be matched by an endNode, and for this outer column that is the last
                    // endNode before the trace end.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The properties are written in a fixed order: measure policy, composition
                    // locals, key hash, reactivation reconcile, then the materialized modifier.
                    // The same sequence is repeated for each nested node.
                    Composer columnNode = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(columnNode, columnPolicy, setMeasurePolicy);
                    Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
                    Updater.set_impl_2(columnNode, columnLocalMap, setLocalMap);
                    Integer columnKeyValue = columnKey;
                    Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
                    Updater.set_impl_2(columnNode, columnKeyValue, setKeyHash);
                    Function1 onReactivated = ComposeNodeSetters.onReactivated;
                    Updater.reconcile_impl(columnNode, onReactivated);
                    Function2 setModifier = ComposeNodeSetters.setModifier;
                    Updater.set_impl_2(columnNode, columnMaterialized, setModifier);

                    // Header row: file badge and texts
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // The header row places the badge and the text column from the start, centered
                    // vertically.
                    RowMeasurePolicy headerPolicy = RowDefaults.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    long headerKeyHash = ComposeRuntime.getCurrentCompositeKeyHashCode(composer, 0);
                    int headerKey = (int) (headerKeyHash ^ headerKeyHash >>> 32);
                    CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = ComposeHelpers.materialize(composer, modifier);
                    if (composer.getApplier() == null) {
                        ComposeRuntime.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // applyRowPolicy and applyKeyHash wrap the same property writes that the outer
                    // column performs step by step.
                    Composer headerNode = LayoutOutlines.applyRowPolicy(composer, headerPolicy, setMeasurePolicy, headerLocalMap, setLocalMap);
                    LayoutOutlines.applyKeyHash(headerKey, headerNode, setKeyHash, headerNode, onReactivated);
                    Updater.set_impl_2(headerNode, headerMaterialized, setModifier);
                    // The file name read here feeds both the badge lookup and the bold title
                    // below.
                    Download task = (Download) data;
                    String fileName = task.name;
                    // fileBadge derives a pair from the name and url. The first element is the
                    // badge text, and the second is a ColorValue whose raw long becomes the badge
                    // background.
                    ObjectPair badge = BrowserUtils.fileBadge(fileName, task.url);
                    String badgeText = (String) badge.first;
                    long badgeColor = ((ColorValue) badge.second).value;
                    Modifier badgeSize = SizeKt.sizeOf(modifier, 40);
                    float spacing = 10;
                    // The 40-unit square is clipped to a rounded shape of radius 10 before the
                    // background is applied, so the colour follows the rounded corners. The same
                    // value of 10 is reused for the spacer under the icons and for the corner of
                    // the cancel button.
                    Modifier badgeModifier = Backgrounds.background(ClipKt.clip(badgeSize, RoundedShapes.ofRadius(spacing)), badgeColor, RectangleShapeKt.getRectangleShape());
                    MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignment.Companion.getCenter(), false);
                    long boxKeyHash = ComposeRuntime.getCurrentCompositeKeyHashCode(composer, 0);
                    int boxKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposeHelpers.materialize(composer, badgeModifier);
                    if (composer.getApplier() == null) {
                        ComposeRuntime.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer boxNode = LayoutOutlines.applyBoxPolicy(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
                    LayoutOutlines.applyKeyHash(boxKey, boxNode, setKeyHash, boxNode, onReactivated);
                    Updater.set_impl_2(boxNode, boxMaterialized, setModifier);
                    long white = ColorValue.white;
                    long badgeFontSize = TextUnits.sp(15);
                    FontWeight strong = FontWeight.Companion.getBold();
                    // The badge label is drawn white and bold at 15sp, centred by the box policy
                    // above.
                    MaterialTextComposables.Text(badgeText, null, white, badgeFontSize, strong, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                    // Closing the box node here makes the spacer and the info column that follow
                    // siblings of the badge inside the header row.
                    composer.endNode();
                    float gap = 12;
                    // A square spacer of 12 separates the badge from the texts. The same gap value
                    // later sets the vertical padding of the cancel button.
                    SpacerKt.Spacer(SizeKt.sizeOf(modifier, gap), composer, 6);

                    // Name and status column
                    ColumnMeasurePolicy infoPolicy = ColumnDefaults.measurePolicy(top, start, composer, 0);
                    long infoKeyHash = ComposeRuntime.getCurrentCompositeKeyHashCode(composer, 0);
                    int infoKey = (int) (infoKeyHash ^ infoKeyHash >>> 32);
                    CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier infoMaterialized = ComposeHelpers.materialize(composer, modifier);
                    if (composer.getApplier() == null) {
                        ComposeRuntime.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer infoNode = Outlines.applyColumnPolicy(composer, infoPolicy, setMeasurePolicy, infoLocalMap, setLocalMap);
                    LayoutOutlines.applyKeyHash(infoKey, infoNode, setKeyHash, infoNode, onReactivated);
                    Updater.set_impl_2(infoNode, infoMaterialized, setModifier);
                    FontFamily fontFamily = AppFonts.DEFAULT;
                    long titleFontSize = TextUnits.sp(15);
                    // The title style is bold at 15sp in the app font. The final int tells
                    // TextStyles.create which of its arguments to treat as unset.
                    TextStyle titleStyle = TextStyles.create(0L, titleFontSize, strong, fontFamily, 0L, 0, 0L, 16777177);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                    }
                    // The colour scheme is read from the composition local, which is what the
                    // traced MaterialTheme getter does. It is read again further down for the
                    // cancel text.
                    CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                    ColorScheme colorScheme = (ColorScheme) composer.consume(colorSchemeLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    MaterialTextComposables.Text(fileName, null, ColorSchemeColors.onSurface(colorScheme), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 0, 24960, 110586);
                    ConfigItem appInfo = (ConfigItem) config;
                    Context context = this.context;
                    DownloadTask progress = (DownloadTask) state;
                    // The status line combines the download, the ConfigItem and the progress task,
                    // which can be null when nothing is running.
                    String status = BrowserUtils.downloadStatusText(context, task, appInfo, progress);
                    long statusFontSize = TextUnits.sp(12);
                    TextStyle statusStyle = TextStyles.create(0L, statusFontSize, null, fontFamily, 0L, 0, 0L, 16777181);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1950846454, 6, -1,
                                "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    // The dark-theme local picks the palette. When it is true the dark text3
                    // colour is used; otherwise the light one.
                    long statusColor = ((Boolean) composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    MaterialTextComposables.Text(status, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                    // The first endNode closes the info column and the second closes the header
                    // row, in that order. Swapping or dropping one would attach later content to
                    // the wrong parent.
                    composer.endNode();
                    composer.endNode();
                    // A vertical gap of 16 separates the header from the icon row.
                    SpacerKt.Spacer(SizeKt.spacerSize(modifier, 16), composer, 6);

                    // Row of icon actions
                    Modifier actionsModifier = SizeKt.fillFraction(modifier, 1.0F);
                    // The icon actions are spread evenly across the full width and aligned to the
                    // top.
                    RowMeasurePolicy actionsPolicy = RowDefaults.measurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getTop(), composer, 6);
                    long actionsKeyHash = ComposeRuntime.getCurrentCompositeKeyHashCode(composer, 0);
                    int actionsKey = (int) (actionsKeyHash ^ actionsKeyHash >>> 32);
                    CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier actionsMaterialized = ComposeHelpers.materialize(composer, actionsModifier);
                    if (composer.getApplier() == null) {
                        ComposeRuntime.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer actionsNode = LayoutOutlines.applyRowPolicy(composer, actionsPolicy, setMeasurePolicy, actionsLocalMap, setLocalMap);
                    LayoutOutlines.applyKeyHash(actionsKey, actionsNode, setKeyHash, actionsNode, onReactivated);
                    Updater.set_impl_2(actionsNode, actionsMaterialized, setModifier);

                    // Icons are built once and cached
                    ImageVector editIcon = ComposeHelpers.editIcon;
                    // Icons are kept in static fields. The first composition in the process builds
                    // the path and stores it, and every later composition reuses the same
                    // ImageVector.
                    if (editIcon == null) {
                        // The icon is 24 by 24 with a matching viewport. The string argument is
                        // the vector's name.
                        ImageVector.Builder builder = ImageVectorPaths.builder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, false);
                        int fillType = VectorDefaults.fillType;
                        SolidColor fill = SolidColors.solidColor(ColorValue.black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(3.0F, 17.25F);
                        path.verticalLineTo(21.0F);
                        path.horizontalLineToRelative(3.75F);
                        path.lineTo(17.81F, 9.94F);
                        path.lineToRelative(-3.75F, -3.75F);
                        path.lineTo(3.0F, 17.25F);
                        path.close();
                        path.moveTo(20.71F, 7.04F);
                        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.lineToRelative(-2.34F, -2.34F);
                        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        path.lineToRelative(-1.83F, 1.83F);
                        path.lineToRelative(3.75F, 3.75F);
                        path.lineToRelative(1.83F, -1.83F);
                        path.close();
                        // The path is added with a solid black fill. Any tint applied when it is
                        // drawn is left to iconAction.
                        ImageVectorPaths.addPath(builder, path.getNodes(), fill);
                        editIcon = builder.build();
                        ComposeHelpers.editIcon = editIcon;
                    }
                    // The rename handler is rebuilt only when task changes. The sheet state and
                    // the extra holder are captured when it is created, so a new holder alone does
                    // not produce a new handler.
                    boolean renameChanged = composer.changed(task);
                    Object renameAction = composer.rememberedValue();
                    MutableState sheetState = (MutableState) onDismiss;
                    if (renameChanged || renameAction == Composer.Companion.getEmpty()) {
                        // RenameFactory takes a trailing selector. 0 is used with the extra holder
                        // here, and 1 with the action holder for the delete icon.
                        renameAction = new RenameFactory(task, sheetState, (MutableState) extra, 0);
                        composer.updateRememberedValue(renameAction);
                    }
                    BrowserUtils.iconAction("重命名", editIcon, (Function0) renameAction, composer, 6);
                    // installed picks both the label and the icon of the second action. Each of
                    // the two icons has its own cache field, so switching between them never
                    // rebuilds a cached icon.
                    boolean installable = installed;
                    String openLabel = installable ? "安装" : "打开";
                    ImageVector openIcon;
                    if (installable) {
                        openIcon = UiHelpers.installIcon;
                        if (openIcon == null) {
                            ImageVector.Builder builder = ImageVectorPaths.builder("Filled.InstallMobile", 24.0F, 24.0F, 24.0F, 24.0F, false);
                            int fillType = VectorDefaults.fillType;
                            long black = ColorValue.black;
                            SolidColor fill = SolidColors.solidColor(black);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(17.0F, 18.0F);
                            path.horizontalLineTo(7.0F);
                            path.verticalLineTo(6.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.verticalLineTo(1.0F);
                            path.horizontalLineTo(7.0F);
                            path.curveTo(5.9F, 1.0F, 5.0F, 1.9F, 5.0F, 3.0F);
                            path.verticalLineToRelative(18.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(10.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.verticalLineToRelative(-5.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineTo(18.0F);
                            path.close();
                            ImageVectorPaths.addPath(builder, path.getNodes(), fill);
                            // The arrow is a second path with its own fill, layered over the
                            // device outline in the same vector.
                            SolidColor arrowFill = SolidColors.solidColor(black);
                            PathBuilder arrowPath = new PathBuilder();
                            arrowPath.moveTo(18.0F, 14.0F);
                            arrowPath.lineToRelative(5.0F, -5.0F);
                            arrowPath.lineToRelative(-1.41F, -1.41F);
                            arrowPath.lineToRelative(-2.59F, 2.58F);
                            arrowPath.lineToRelative(0.0F, -7.17F);
                            arrowPath.lineToRelative(-2.0F, 0.0F);
                            arrowPath.lineToRelative(0.0F, 7.17F);
                            arrowPath.lineToRelative(-2.59F, -2.58F);
                            arrowPath.lineToRelative(-1.41F, 1.41F);
                            arrowPath.close();
                            ImageVectorPaths.addPath(builder, arrowPath.getNodes(), arrowFill);
                            openIcon = builder.build();
                            UiHelpers.installIcon = openIcon;
                        }
                    } else {
                        openIcon = DownloadActions.openIcon;
                        if (openIcon == null) {
                            ImageVector.Builder builder = ImageVectorPaths.builder("Filled.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, false);
                            int fillType = VectorDefaults.fillType;
                            SolidColor fill = SolidColors.solidColor(ColorValue.black);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(19.0F, 19.0F);
                            path.horizontalLineTo(5.0F);
                            path.verticalLineTo(5.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineTo(5.0F);
                            path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(14.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.verticalLineToRelative(-7.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(7.0F);
                            path.close();
                            path.moveTo(14.0F, 3.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(3.59F);
                            path.lineToRelative(-9.83F, 9.83F);
                            path.lineToRelative(1.41F, 1.41F);
                            path.lineTo(19.0F, 6.41F);
                            path.verticalLineTo(10.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineToRelative(-7.0F);
                            path.close();
                            ImageVectorPaths.addPath(builder, path.getNodes(), fill);
                            openIcon = builder.build();
                            DownloadActions.openIcon = openIcon;
                        }
                    }
                    Function1 snack = onAction;
                    // Non-short-circuit | makes every changed call run even after one returns
                    // true. Each call consumes a slot, so short-circuiting would shift the slots
                    // read on the next composition.
                    boolean openChanged = composer.changedInstance(context) | composer.changed(task) | composer.changed(snack) | composer.changed(installable);
                    Object openAction = composer.rememberedValue();
                    if (openChanged || openAction == Composer.Companion.getEmpty()) {
                        // The open/install handler captures all four keyed inputs plus the sheet
                        // state, and it is rebuilt whenever any of the keys differs.
                        openAction = new OpenOrInstallAction(context, task, snack, installable, sheetState);
                        composer.updateRememberedValue(openAction);
                    }
                    BrowserUtils.iconAction(openLabel, openIcon, (Function0) openAction, composer, 0);
                    ImageVector folderIcon = IconStore.folderIcon;
                    if (folderIcon == null) {
                        ImageVector.Builder builder = ImageVectorPaths.builder("Filled.Folder", 24.0F, 24.0F, 24.0F, 24.0F, false);
                        int fillType = VectorDefaults.fillType;
                        SolidColor fill = SolidColors.solidColor(ColorValue.black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(10.0F, 4.0F);
                        path.horizontalLineTo(4.0F);
                        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(2.0F, 18.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineTo(8.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.horizontalLineToRelative(-8.0F);
                        path.lineToRelative(-2.0F, -2.0F);
                        path.close();
                        ImageVectorPaths.addPath(builder, path.getNodes(), fill);
                        folderIcon = builder.build();
                        IconStore.folderIcon = folderIcon;
                    }
                    // The storage-location handler uses the two-constructor-shape form of
                    // FileOpenAction that begins with the snack callback, keyed on snack, context
                    // and task.
                    boolean folderChanged = composer.changed(snack) | composer.changedInstance(context) | composer.changed(task);
                    Object folderAction = composer.rememberedValue();
                    if (folderChanged || folderAction == Composer.Companion.getEmpty()) {
                        folderAction = new FileOpenAction(snack, context, task, sheetState);
                        composer.updateRememberedValue(folderAction);
                    }
                    BrowserUtils.iconAction("存储位置", folderIcon, (Function0) folderAction, composer, 6);
                    // The delete icon is cached in a static field on PaddingKt. Its building code
                    // follows the same build-once pattern as the other icons.
                    ImageVector deleteIcon = PaddingKt.deleteIcon;
                    if (deleteIcon == null) {
                        ImageVector.Builder builder = ImageVectorPaths.builder("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, false);
                        int fillType = VectorDefaults.fillType;
                        SolidColor fill = SolidColors.solidColor(ColorValue.black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(6.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineTo(7.0F);
                        path.horizontalLineTo(6.0F);
                        path.verticalLineToRelative(12.0F);
                        path.close();
                        path.moveTo(19.0F, 4.0F);
                        path.horizontalLineToRelative(-3.5F);
                        path.lineToRelative(-1.0F, -1.0F);
                        path.horizontalLineToRelative(-5.0F);
                        path.lineToRelative(-1.0F, 1.0F);
                        path.horizontalLineTo(5.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineTo(4.0F);
                        path.close();
                        ImageVectorPaths.addPath(builder, path.getNodes(), fill);
                        deleteIcon = builder.build();
                        PaddingKt.deleteIcon = deleteIcon;
                    }
                    boolean deleteChanged = composer.changed(task);
                    Object deleteAction = composer.rememberedValue();
                    if (deleteChanged || deleteAction == Composer.Companion.getEmpty()) {
                        // The same RenameFactory class with selector 1 serves the delete action,
                        // receiving the action holder instead of extra.
                        deleteAction = new RenameFactory(task, sheetState, (MutableState) action, 1);
                        composer.updateRememberedValue(deleteAction);
                    }
                    BrowserUtils.iconAction("删除", deleteIcon, (Function0) deleteAction, composer, 6);
                    // The share icon comes from a getter rather than being built inline here.
                    ImageVector shareIcon = DownloadActions.getShareIcon();
                    boolean shareChanged = composer.changedInstance(context) | composer.changed(task) | composer.changed(snack);
                    Object shareAction = composer.rememberedValue();
                    if (shareChanged || shareAction == Composer.Companion.getEmpty()) {
                        // FileOpenAction has two constructor shapes. This one ends in a selector,
                        // and "open in another app" uses the same shape with selector 0.
                        shareAction = new FileOpenAction(context, task, snack, sheetState, 2);
                        composer.updateRememberedValue(shareAction);
                    }
                    BrowserUtils.iconAction("分享", shareIcon, (Function0) shareAction, composer, 6);
                    composer.endNode();
                    // The spacer under the icon row uses the radius value of 10 as its height.
                    SpacerKt.Spacer(SizeKt.spacerSize(modifier, spacing), composer, 6);

                    // Pause / cancel only while a download is running
                    if (flag && progress != null) {
                        // Each branch opens a replace group with a different key. This lets the
                        // composer tell the pause/cancel slots apart from the empty branch when
                        // the condition flips, so their remembered handlers are dropped instead of
                        // being read as something else.
                        composer.startReplaceGroup(1884873670);
                        // The label follows progress.paused: a paused task shows the resume
                        // wording, and a running task shows the pause wording.
                        String pauseLabel = progress.paused ? "继续下载" : "暂停下载";
                        boolean pauseChanged = composer.changed(progress) | composer.changedInstance(context) | composer.changed(task)
                                | composer.changed(snack);
                        Object pauseAction = composer.rememberedValue();
                        if (pauseChanged || pauseAction == Composer.Companion.getEmpty()) {
                            // The pause handler captures the progress task itself, so it is keyed
                            // on progress as well as on context, task and snack.
                            pauseAction = new TaskRunner2(progress, context, task, snack, sheetState);
                            composer.updateRememberedValue(pauseAction);
                        }
                        BrowserUtils.textAction(pauseLabel, (Function0) pauseAction, composer, 0);
                        boolean cancelChanged = composer.changed(task);
                        Object cancelAction = composer.rememberedValue();
                        if (cancelChanged || cancelAction == Composer.Companion.getEmpty()) {
                            // The cancel handler is keyed on task only. TaskRunner's leading 2
                            // selects its behaviour.
                            cancelAction = new TaskRunner(2, task, sheetState);
                            composer.updateRememberedValue(cancelAction);
                        }
                        BrowserUtils.textAction("取消下载", (Function0) cancelAction, composer, 6);
                    } else {
                        // The empty group keeps the group structure balanced when the rows are
                        // hidden. The single endReplaceGroup below closes whichever group was
                        // opened.
                        composer.startReplaceGroup(1869660296);
                    }
                    composer.endReplaceGroup();
                    // In this branch callback is cast to Function1 and handed to the source-page
                    // action along with the task, while the settings branch casts the same field
                    // to Function0.
                    Function1 openSource = (Function1) callback;
                    boolean sourceChanged = composer.changed(openSource) | composer.changed(task);
                    Object sourceAction = composer.rememberedValue();
                    if (sourceChanged || sourceAction == Composer.Companion.getEmpty()) {
                        // SourcePageAction is keyed on the callback and the task. The trailing 19
                        // is passed through as it stands.
                        sourceAction = new SourcePageAction(openSource, task, sheetState, 19);
                        composer.updateRememberedValue(sourceAction);
                    }
                    BrowserUtils.textAction("访问源网页", (Function0) sourceAction, composer, 6);
                    boolean externalChanged = composer.changedInstance(context) | composer.changed(task) | composer.changed(snack);
                    Object externalAction = composer.rememberedValue();
                    if (externalChanged || externalAction == Composer.Companion.getEmpty()) {
                        // This is the share constructor shape again with selector 0, and it is
                        // keyed on context, task and snack.
                        externalAction = new FileOpenAction(context, task, snack, sheetState, 0);
                        composer.updateRememberedValue(externalAction);
                    }
                    BrowserUtils.textAction("其他应用打开", (Function0) externalAction, composer, 6);
                    SpacerKt.Spacer(SizeKt.spacerSize(modifier, 8), composer, 6);
                    long cancelFontSize = TextUnits.sp(15);
                    TextStyle cancelStyle = TextStyles.create(0L, cancelFontSize, null, fontFamily, 0L, 0, 0L, 16777181);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                    }
                    // The scheme is consumed again at this point of the composition, so the cancel
                    // text uses the current onSurface colour.
                    ColorScheme cancelScheme = (ColorScheme) composer.consume(colorSchemeLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long cancelColor = ColorSchemeColors.onSurface(cancelScheme);
                    // Clipping the full-width modifier to radius 10 before clickable confines the
                    // click feedback to the rounded shape.
                    Modifier cancelShape = ClipKt.clip(SizeKt.fillFraction(modifier, 1.0F), RoundedShapes.ofRadius(spacing));
                    // The dismiss handler has no keys, so it is created once for this slot and
                    // keeps the sheet state it first received.
                    Object dismissAction = composer.rememberedValue();
                    if (dismissAction == Composer.Companion.getEmpty()) {
                        dismissAction = new DismissAction(sheetState, 1);
                        composer.updateRememberedValue(dismissAction);
                    }
                    // The 12-unit vertical padding is applied outside the clickable modifier
                    // chain, which makes the padded area part of the text layout.
                    MaterialTextComposables.Text("取消", PaddingKt.paddingSymmetric(UiHelpers.clickable(15, null, (Function0) dismissAction, cancelShape, false), 0.0F, gap, 1), cancelColor, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, cancelStyle, composer, 6, 0, 130040);
                    // This endNode closes the outer column opened at the start of the branch.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the flags allow a skip, nothing is emitted or remembered, and the
                    // previous sheet content stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int bits = (Integer) p3;
                // The receiver here is the ColumnScope supplied by GroupCard. The null check names
                // it in its message.
                Intrinsics.checkNotNullParameter(scope, "$this$GroupCard");
                if (composer.shouldExecute((bits & 0x11) != 16, bits & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2127697813, bits, -1,
                                "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:489)");
                    }
                    // The desktop toggle handler is keyed on the current value, the updater and
                    // the snack callback. Flipping the switch therefore rebuilds the handler with
                    // the new value captured.
                    boolean desktopMode = flag;
                    boolean desktopChanged = composer.changed(desktopMode);
                    Function2 updateSetting = (Function2) state;
                    boolean settingChanged = desktopChanged | composer.changed(updateSetting);
                    Function1 snack = onAction;
                    boolean desktopToggleChanged = settingChanged | composer.changed(snack);
                    Object desktopToggle = composer.rememberedValue();
                    if (desktopToggleChanged || desktopToggle == Composer.Companion.getEmpty()) {
                        // ToggleSettingAction's trailing selector tells the rows apart: 3 for the
                        // desktop switch and 4 for pull-to-refresh.
                        desktopToggle = new ToggleSettingAction(desktopMode, updateSetting, snack, 3);
                        composer.updateRememberedValue(desktopToggle);
                    }
                    SettingRows.switchRow("用电脑版打开网站", desktopMode,
                            "按电脑浏览器的身份去请求，很多站点会切回电脑版排版",
                            false, false, (Function0) desktopToggle, composer, 390, 24);
                    // A missing entry falls back to "100". A present but unparsable value, such as
                    // "abc", makes toIntOrNull return null, and zoom also becomes 100. "125"
                    // yields 125.
                    String zoomValue = (String) ((Map) data).get("pageZoom");
                    Integer parsedZoom = StringsKt.toIntOrNull(zoomValue == null ? "100" : zoomValue);
                    int zoom;
                    if (parsedZoom != null) {
                        zoom = parsedZoom;
                    } else {
                        zoom = 100;
                    }
                    // The picker offers these five levels. A stored zoom that is not among them,
                    // such as 175, is still passed through and shown as is.
                    List zoomLevels = UiHelpers.listOf(new Integer[]{100, 125, 150, 200, 300});
                    // The row's trailing text is the formatted zoom followed by a chevron.
                    String zoomLabel = Outlines.concat(ZoomFormatter.format(zoom), " ›");
                    boolean zoomChanged = composer.changed(zoom) | composer.changed(updateSetting) | composer.changed(snack);
                    Object zoomPicker = composer.rememberedValue();
                    if (zoomChanged || zoomPicker == Composer.Companion.getEmpty()) {
                        // The picker is keyed on zoom, the updater and snack, so a new stored zoom
                        // rebuilds it with the new current level.
                        zoomPicker = new ZoomPickerAction(zoomLevels, zoom, updateSetting, snack);
                        composer.updateRememberedValue(zoomPicker);
                    }
                    SettingRows.linkRow("网页放大",
                            "给看不清小字的场景：只放大文字、段落自动重排，布局不会乱（网页和网址栏是分开的）",
                            zoomLabel, false, false, (Function0) zoomPicker, composer, 54, 56);
                    boolean pullToRefresh = installed;
                    boolean refreshChanged = composer.changed(pullToRefresh) | composer.changed(updateSetting) | composer.changed(snack);
                    Object refreshToggle = composer.rememberedValue();
                    if (refreshChanged || refreshToggle == Composer.Companion.getEmpty()) {
                        refreshToggle = new ToggleSettingAction(pullToRefresh, updateSetting, snack, 4);
                        composer.updateRememberedValue(refreshToggle);
                    }
                    SettingRows.switchRow("下拉刷新", pullToRefresh,
                            "在网页顶部继续往下拉，松开就重新加载这一页",
                            false, false, (Function0) refreshToggle, composer, 390, 24);
                    // The find, shortcut and PDF rows pass their Function0 handlers straight
                    // through without remembering them. A new handler object therefore reaches the
                    // row directly on recomposition.
                    SettingRows.linkRow("在网页里查找",
                            "在当前这一页里找字，命中的地方会高亮",
                            "›", false, false, (Function0) callback, composer, 438, 56);
                    SettingRows.linkRow("把当前网页放到手机桌面",
                            "在桌面建一个图标，点一下直接开到这一页",
                            "›", false, false, (Function0) config, composer, 438, 56);
                    SettingRows.linkRow("保存当前网页为 PDF / 打印",
                            "调用系统打印服务，将整页内容保存为清晰 PDF 文件",
                            "›", false, false, (Function0) onDismiss, composer, 438, 56);
                    SiteUtils siteUtils = SiteUtils.INSTANCE;
                    String url = (String) extra;
                    // The host and the exemption flag are recomputed on every composition of this
                    // branch and are not remembered. The switch therefore reflects the stored
                    // exemption each time the group recomposes.
                    String host = SiteUtils.INSTANCE.extractHost(url);
                    boolean exempt = SiteUtils.INSTANCE.isExempt(context, url);
                    // An empty host, which is what extractHost yields for this URL when it finds
                    // no host, selects the generic description. Otherwise the host is placed
                    // between the fixed prefix and suffix.
                    String description = host.length() > 0
                            ? LayoutOutlines.concat("当前站点：", host,
                            "（开启暗夜模式时保持该站原色）")
                            : "仅在浏览网页时可按站点设置";
                    // The exemption handler is keyed on host, snack and the change callback but
                    // not on exempt itself, because the handler reads the stored state rather than
                    // capturing the switch value.
                    boolean hostChanged = composer.changed(host) | composer.changed(snack);
                    Function0 onExemptChanged = (Function0) action;
                    boolean exemptChanged = hostChanged | composer.changed(onExemptChanged);
                    Object exemptToggle = composer.rememberedValue();
                    if (exemptChanged || exemptToggle == Composer.Companion.getEmpty()) {
                        exemptToggle = new DarkModeExemptAction(host, snack, onExemptChanged, 1);
                        composer.updateRememberedValue(exemptToggle);
                    }
                    // This is the only switch row here whose fourth argument is true. The flag
                    // ints describe the stable arguments to the row.
                    SettingRows.switchRow("此网站跳过网页深色模式", exempt, description, true, false,
                            (Function0) exemptToggle, composer, 3078, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, none of the setting rows are emitted again, and their
                    // remembered handlers stay unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
