/*
 * Abstract base for a Compose Composer. It declares every Composer operation abstract, along with
 * a set of members whose names end in $runtime. It implements only the primitive overloads of
 * changed, plus changedInstance and getCompoundKeyHash, and each of these hands this and its
 * argument to ComposerDefaults. A subclass therefore holds all composition state and logic; the
 * concrete methods keep no state of their own.
 */
package app.core;
import androidx.compose.runtime.RecomposeScope;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class ComposerBase implements Composer {
    public static final int $stable = 0;

    /**
     * Under the Composer contract the block is recorded and later run with the value against the
     * current node when changes are applied, not at once.
     */
    @Override
    public abstract void apply(Object obj, Function2 block);

    @Override
    public abstract ParentContext buildContext();

    /**
     * Only the Object form of changed is abstract; the primitive forms below are implemented
     * through ComposerDefaults.
     */
    @Override
    public abstract boolean changed(Object obj);

    public abstract void changesApplied$runtime();

    @Override
    public abstract void collectParameterInformation();

    public abstract void composeContent__ZbOJvo$runtime(InvalidationMap invalidations, Function2 content, PauseCallback shouldPause);

    @Override
    public abstract Object consume(CompositionLocal key);

    /**
     * Per the Composer contract a node is opened by startNode or startReusableNode, then created
     * with createNode or reused with useNode, and closed by endNode.
     */
    @Override
    public abstract void createNode(Function0 function0);

    public abstract void deactivate$runtime();

    @Override
    public abstract void deactivateToEndGroup(boolean z);

    @Override
    public abstract void disableReusing();

    @Override
    public abstract void disableSourceInformation();

    public abstract void dispose$runtime();

    @Override
    public abstract void enableReusing();

    @Override
    public abstract void endDefaults();

    @Override
    public abstract void endMovableGroup();

    @Override
    public abstract void endNode();

    @Override
    public abstract void endProvider();

    @Override
    public abstract void endProviders();

    /**
     * Each start...Group call must be closed by its own end...Group call in nested order, as
     * Composer requires; an unmatched pair leaves the group structure unbalanced.
     */
    @Override
    public abstract void endReplaceGroup();

    @Override
    public abstract void endReplaceableGroup();

    @Override
    public abstract RecomposeScope endRestartGroup();

    @Override
    public abstract void endReusableGroup();

    public abstract void endReuseFromRoot$runtime();

    /**
     * Closes open groups back to the depth recorded by a marker taken earlier from
     * getCurrentMarker.
     */
    @Override
    public abstract void endToMarker(int i);

    public abstract boolean forceRecomposeScopes$runtime();

    @Override
    public abstract TreeApplier getApplier();

    @Override
    public abstract CoroutineContext getApplyCoroutineContext();

    public abstract boolean getAreChildrenComposing$runtime();

    @Override
    public abstract long getCompositeKeyHashCode();

    @Override
    public abstract CompositionHandle getComposition();

    @Override
    public abstract DataHolder getCompositionData();

    @Override
    public abstract CompositionLocalMap getCurrentCompositionLocalMap();

    @Override
    public abstract int getCurrentMarker();

    public abstract RecomposeScopeState getCurrentRecomposeScope$runtime();

    @Override
    public abstract boolean getDefaultsInvalid();

    public abstract DeferredChanges getDeferredChanges$runtime();

    public abstract ErrorContext getErrorContext$runtime();

    public abstract boolean getHasPendingChanges$runtime();

    @Override
    public abstract boolean getInserting();

    @Override
    public abstract RecomposeHandle getRecomposeScope();

    @Override
    public abstract Object getRecomposeScopeIdentity();

    @Override
    public abstract boolean getSkipping();

    public abstract boolean getSourceMarkersEnabled$runtime();

    @Override
    public abstract void insertMovableContent(ContentHolder4 reference, Object obj);

    @Override
    public abstract void insertMovableContentReferences(List list);

    public abstract boolean isComposing$runtime();

    @Override
    public abstract Object joinKey(Object obj, Object obj2);

    public abstract int parentKey$runtime();

    public abstract List<StackTraceFrame> parentStackTrace$runtime();

    public abstract void prepareCompose$runtime(Function0 function0);

    public abstract boolean recompose_aFTiNEg$runtime(InvalidationMap invalidations, PauseCallback shouldPause);

    /**
     * Under the Composer contract the recorded function runs after the composition's changes are
     * applied, not during composition.
     */
    @Override
    public abstract void recordSideEffect(Function0 function0);

    @Override
    public abstract void recordUsed(RecomposeHandle scope);

    /**
     * Pairs with updateRememberedValue: it returns the value stored for the current slot, or
     * Composer.Empty when nothing has been stored yet.
     */
    @Override
    public abstract Object rememberedValue();

    @Override
    public abstract CancelHandle scheduleFrameEndCallback(Function0 function0);

    @Override
    public abstract boolean shouldExecute(boolean z, int i);

    @Override
    public abstract void skipCurrentGroup();

    @Override
    public abstract void skipToGroupEnd();

    @Override
    public abstract void sourceInformation(String str);

    @Override
    public abstract void sourceInformationMarkerEnd();

    @Override
    public abstract void sourceInformationMarkerStart(int i, String str);

    public abstract ValueTrace stackTraceForValue$runtime(Object obj);

    public abstract int stacksSize$runtime();

    /**
     * startDefaults and endDefaults must also be called as a pair around default-argument code.
     */
    @Override
    public abstract void startDefaults();

    @Override
    public abstract void startMovableGroup(int i, Object obj);

    @Override
    public abstract void startNode();

    @Override
    public abstract void startProvider(ProvidedValueArray providedValueArray);

    @Override
    public abstract void startProviders(ProvidedValueArray[] providedValueArrArr);

    @Override
    public abstract void startReplaceGroup(int i);

    @Override
    public abstract void startReplaceableGroup(int i);

    /**
     * Returns a Composer, which callers go on to use in place of the one they called it on.
     */
    @Override
    public abstract Composer startRestartGroup(int i);

    @Override
    public abstract void startReusableGroup(int i, Object obj);

    @Override
    public abstract void startReusableNode();

    public abstract void startReuseFromRoot$runtime();

    public abstract boolean tryImminentInvalidation$runtime(RecomposeScopeState scope, Object obj);

    public abstract void updateComposerInvalidations_RY85e9Y$runtime(InvalidationMap invalidations);

    @Override
    public abstract void updateRememberedValue(Object obj);

    @Override
    public abstract void useNode();

    public abstract void verifyConsistent$runtime();

    /**
     * Each primitive overload passes this and the raw value to its own ComposerDefaults helper, so
     * subclasses only implement the abstract members.
     */
    @Override
    public boolean changed(boolean z) {
        return ComposerDefaults.changedBoolean(this, z);
    }

    /**
     * changedInstance goes to its own helper rather than through changed(Object).
     */
    @Override
    public boolean changedInstance(Object obj) {
        return ComposerDefaults.changedInstance(this, obj);
    }

    /**
     * Unlike getCompositeKeyHashCode, which stays abstract, this value is computed by
     * ComposerDefaults from this composer.
     */
    @Override
    public int getCompoundKeyHash() {
        return ComposerDefaults.getCompoundKeyHash(this);
    }

    @Override
    public boolean changed(byte b) {
        return ComposerDefaults.changedByte(this, b);
    }

    @Override
    public boolean changed(char c) {
        return ComposerDefaults.changedChar(this, c);
    }

    @Override
    public boolean changed(double d) {
        return ComposerDefaults.changedDouble(this, d);
    }

    @Override
    public boolean changed(float f) {
        return ComposerDefaults.changedFloat(this, f);
    }

    @Override
    public boolean changed(int i) {
        return ComposerDefaults.changedInt(this, i);
    }

    @Override
    public boolean changed(long j) {
        return ComposerDefaults.changedLong(this, j);
    }

    @Override
    public boolean changed(short s) {
        return ComposerDefaults.changedShort(this, s);
    }
}
