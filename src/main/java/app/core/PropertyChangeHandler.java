/*
 * Reacts to a focus change, called with the previous and the new FocusState for the receiver node
 * chosen by kind. Kind 0 handles a PinningNode and any other kind a FocusableNode. Both act only
 * while the node is attached and the focused flag actually flipped. On gaining focus, a job is
 * obtained through ViewHelper.observeReads, started and kept in pendingJob; on losing focus, that
 * job is cancelled and cleared. The result is always Unit.INSTANCE.
 */
package app.core;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.interaction.InteractionSource;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class PropertyChangeHandler extends FunctionReferenceImpl implements Function2
{
    public final int kind;

    public PropertyChangeHandler(int arity, Object receiver, Class ownerClass,
                                 String name, String signature, int modifiers, int kind)
    {
        super(arity, receiver, ownerClass, name, signature, modifiers);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o2)
    {
        Object obj;
        switch (this.kind)
        {
            case 0:
                FocusState oldInfo = (FocusState) o;
                FocusState newInfo = (FocusState) o2;
                PinningNode $this$animateSwitch = (PinningNode) this.receiver;
                if ($this$animateSwitch.isAttached)
                {
                    // Only the focused flag is compared, so other changes of FocusState leave the
                    // node untouched.
                    boolean newAttached = ((FocusStateValue) newInfo).isFocused();
                    boolean oldAttached = ((FocusStateValue) oldInfo).isFocused();
                    if (newAttached != oldAttached)
                    {
                        if (newAttached)
                        {
                            final Ref.ObjectRef holder = new Ref.ObjectRef();
                            ViewHelper.observeReads($this$animateSwitch, new Callback(4,
                                    holder, $this$animateSwitch));
                            // holder.element is read after observeReads returns. When it is
                            // non-null it is the job to start; a null still overwrites pendingJob.
                            obj = holder.element;
                            if (obj != null)
                            {
                                ((Job) obj).start();
                            }
                            $this$animateSwitch.pendingJob = (Job) obj;
                        }
                        else
                        {
                            if ($this$animateSwitch.pendingJob != null)
                            {
                                Job job = $this$animateSwitch.pendingJob;
                                // The job is cancelled with a null cause, and pendingJob is
                                // cleared afterwards whether or not a job existed.
                                job.cancel((CancellationException) null);
                            }
                            $this$animateSwitch.pendingJob = null;
                        }
                    }
                }
                break;
            default:
            {
                FocusState previousInfo = (FocusState) o;
                FocusState currentInfo = (FocusState) o2;
                FocusableNode node = (FocusableNode) this.receiver;
                if (node.isAttached)
                {
                    boolean focused = ((FocusStateValue) currentInfo).isFocused();
                    if (focused != ((FocusStateValue) previousInfo).isFocused())
                    {
                        // The callback sees the new focus value before any job or interaction work
                        // below.
                        BooleanCallback focusCallback = node.onFocusChanged;
                        if (focusCallback != null)
                        {
                            focusCallback.invoke(focused);
                        }
                        TraversalKey key = FocusableNodes.TRAVERSAL_KEY;
                        if (focused)
                        {
                            // Gaining focus also launches FocusGainedTask in the node's scope,
                            // separately from the pendingJob obtained next.
                            CoroutineBuilders.launch(node.getScope(), null, new FocusGainedTask(node, null), 3);
                            final Ref.ObjectRef ref = new Ref.ObjectRef();
                            ViewHelper.observeReads(node, new RefCallback(11, ref, node));
                            obj = ref.element;
                            Job started;
                            if (obj != null)
                            {
                                started = (Job) obj;
                                started.start();
                            }
                            else
                            {
                                started = null;
                            }
                            node.pendingJob = started;
                            LayoutCoordinator coordinator = node.layoutCoordinates;
                            // On gain, traversal is notified only if layout coordinates exist and
                            // their node is attached too; on loss, only the node's own attachment
                            // is checked.
                            if (coordinator != null && coordinator.getNode().isAttached && node.isAttached)
                            {
                                NodeTraversal.notifyNode(node, key);
                            }
                        }
                        else
                        {
                            Job pending = node.pendingJob;
                            if (pending != null)
                            {
                                pending.cancel((CancellationException) null);
                            }
                            node.pendingJob = null;
                            if (node.isAttached)
                            {
                                NodeTraversal.notifyNode(node, key);
                            }
                        }
                        // Semantics are invalidated on every flip, gain or loss.
                        NodeInvalidation.invalidateSemantics(node);
                        InteractionSource source = node.interactionSource;
                        if (source != null)
                        {
                            if (focused)
                            {
                                // Any focus interaction still open is closed with an
                                // UnfocusInteraction first, so the source never sees two focus
                                // interactions without an unfocus between them.
                                FocusInteraction previous = node.focusInteraction;
                                if (previous != null)
                                {
                                    node.emitInteraction(source, new UnfocusInteraction(previous));
                                    node.focusInteraction = null;
                                }
                                FocusInteraction interaction = new FocusInteraction();
                                node.emitInteraction(source, interaction);
                                node.focusInteraction = interaction;
                            }
                            else
                            {
                                // On loss, the open interaction, if any, is closed and forgotten;
                                // with none open, nothing is emitted.
                                FocusInteraction previous = node.focusInteraction;
                                if (previous != null)
                                {
                                    node.emitInteraction(source, new UnfocusInteraction(previous));
                                    node.focusInteraction = null;
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
