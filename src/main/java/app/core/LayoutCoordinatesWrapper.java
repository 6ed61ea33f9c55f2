/*
 * Presents a WU node as LayoutCoordinates by forwarding most calls to the node's coordinator e0.
 * The methods H, a, i, g and x are shifted by getRootOffset: the gap between where the node's
 * origin lands when measured through S from the root's coordinates and where the coordinator sits
 * relative to the root coordinator. S converts positions from another LayoutCoordinates. Between
 * two wrappers it uses a common ancestor or, failing that, each tree's root. For other sources it
 * first converts to the root's coordinates and then adds the source's position there. Operations
 * that require attachment call nM.b with a message when A() is false.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.JR;
import app.core.WU;
import app.core.Z30;
import androidx.compose.ui.layout.Placeable;
import app.core.aN;
import androidx.compose.ui.layout.LayoutCoordinates;
import app.core.nM;
import androidx.compose.ui.geometry.Rect;

public final class LayoutCoordinatesWrapper implements LayoutCoordinates {
   public final WU node;

   public LayoutCoordinatesWrapper(WU node) {
      this.node = node;
   }

   @Override
   public final boolean A() {
      // Attachment is read from the coordinator's J0().d0; k calls nM.b when this is false.
      return this.node.e0.J0().d0;
   }

   @Override
   public final void B(float[] matrix) {
      this.node.e0.B(matrix);
   }

   @Override
   public final long G() {
      Placeable placeable = this.node;
      // Packs the width into the high 32 bits and the height into the low 32; the mask keeps a
      // negative height from spilling. For example, width 100 and height 50 give (100 << 32) | 50.
      return (long)placeable.getWidth() << 32 | placeable.getHeight() & 4294967295L;
   }

   @Override
   public final long H(long position) {
      // Adds the root offset before the coordinator converts, the same pattern a and i use.
      return this.node.e0.H(Offsets.plusOffsets(position, this.getRootOffset()));
   }

   @Override
   public final void N(LayoutCoordinates source, float[] matrix) {
      this.node.e0.N(source, matrix);
   }

   @Override
   public final long S(LayoutCoordinates source, long position) {
      WU node = this.node;
      // For another wrapper, the calculation stays at node level: it combines the source node's
      // offset to a common ancestor with the rounded position and this node's own offset to that
      // ancestor.
      if (source instanceof LayoutCoordinatesWrapper) {
         WU sourceNode = ((LayoutCoordinatesWrapper)source).node;
         sourceNode.e0.S0();
         WU common = node.e0.F0(sourceNode.e0).H0();
         if (common != null) {
            long offset = aN.b(aN.c(sourceNode.B0(common, false), OffsetRounding.round(position)), node.B0(common, false));
            // packs the integer x and y of the offset as float bits
            return (long)Float.floatToRawIntBits((int)(offset >> 32)) << 32
                  | Float.floatToRawIntBits((int)(offset & 4294967295L)) & 4294967295L;
         }

         // When the nodes share no ancestor, each side is first combined with its root's f0. The
         // packed result is then handed to this root's coordinator g0 with the source root's
         // coordinator, and both must be non-null.
         WU sourceRoot = JR.F(sourceNode);
         long sourceOffset = aN.c(aN.c(sourceNode.B0(sourceRoot, false), sourceRoot.f0), OffsetRounding.round(position));
         WU root = JR.F(node);
         long offset = aN.b(sourceOffset, aN.c(node.B0(root, false), root.f0));
         // As in the branch above, the integer offset is packed as floats: for example, (3, -2)
         // becomes 3.0f in the high half and -2.0f in the low half.
         long x = Float.floatToRawIntBits((int)(offset >> 32));
         long packed = Float.floatToRawIntBits((int)(offset & 4294967295L)) & 4294967295L | x << 32;
         Z30 rootCoordinator = root.e0.g0;
         Intrinsics.checkNotNull(rootCoordinator);
         Z30 sourceRootCoordinator = sourceRoot.e0.g0;
         Intrinsics.checkNotNull(sourceRootCoordinator);
         return rootCoordinator.S(sourceRootCoordinator, packed);
      }

      // For any other source, S is called again with the root's wrapper h0, which takes the
      // wrapper branch. root.f0 is then taken away, and the source's position relative to the root
      // coordinator's parent, or the root coordinator itself, is added.
      WU root = JR.F(node);
      long rootPosition = this.S(root.h0, position);
      long rootOffset = root.f0;
      long x = Float.floatToRawIntBits((int)(rootOffset >> 32));
      long local = Offsets.minusOffsets(rootPosition, 4294967295L & Float.floatToRawIntBits((int)(rootOffset & 4294967295L)) | x << 32);
      Z30 coordinator = root.e0;
      // Requires the root coordinator to be attached before it converts against the source.
      if (!coordinator.J0().d0) {
         nM.b("LayoutCoordinate operations are only valid when isAttached is true");
      }

      coordinator.S0();
      Z30 parent = coordinator.g0;
      return Offsets.plusOffsets(local, (parent != null ? parent : coordinator).S(source, 0L));
   }

   @Override
   public final long a(long position) {
      return this.node.e0.a(Offsets.plusOffsets(position, this.getRootOffset()));
   }

   /**
    * Measures the origin both through this wrapper and through the coordinator relative to the
    * root coordinator; the difference corrects every forwarded position.
    */
   public final long getRootOffset() {
      WU node = this.node;
      WU root = JR.F(node);
      long rootPosition = this.S(root.h0, 0L);
      Z30 rootCoordinator = root.e0;
      return Offsets.minusOffsets(rootPosition, node.e0.S(rootCoordinator, 0L));
   }

   @Override
   public final long g(long position) {
      return Offsets.plusOffsets(this.node.e0.g(position), this.getRootOffset());
   }

   @Override
   public final Rect h(LayoutCoordinates source, boolean clip) {
      return this.node.e0.h(source, clip);
   }

   @Override
   public final long i(long position) {
      return this.node.e0.i(Offsets.plusOffsets(position, this.getRootOffset()));
   }

   @Override
   public final LayoutCoordinates k() {
      if (!this.A()) {
         nM.b("LayoutCoordinate operations are only valid when isAttached is true");
      }

      // The parent is found through the coordinator chain e0.e0.v0.e and its g0. The result is
      // that parent's node wrapper h0, or null when the coordinator or its node is absent.
      Z30 parent = ((Z30)this.node.e0.e0.v0.e).g0;
      if (parent != null) {
         WU parentNode = parent.H0();
         if (parentNode != null) {
            return parentNode.h0;
         }
      }

      return null;
   }

   @Override
   public final long r(LayoutCoordinates source, long position) {
      // Same conversion as S.
      return this.S(source, position);
   }

   @Override
   public final long x(long position) {
      return Offsets.plusOffsets(this.node.e0.x(position), this.getRootOffset());
   }
}
