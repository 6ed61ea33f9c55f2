/*
 * Serves several unrelated roles from one shape, a kind tag, an untyped payload and an int index,
 * chosen by the constructor. With an int[] it is a growable buffer of packed triples or quadruples
 * that can be quicksorted in place, and index is the write position. With a codec array it lists
 * media codecs loaded lazily, and index is the list kind. With a vn0 it reads, skips and checks
 * the element at index in the owner's list. With an SJ it answers animation queries, and index is
 * the duration. With a ParsableByteArray it decodes variable-length integers.
 */
package app.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.Ds;
import kotlin.jvm.internal.Intrinsics;
import app.core.IH0;
import app.core.Kz;
import app.core.SJ;
import app.core.WX;
import app.core.bH0;
import app.core.bo0;
import app.core.co0;
import androidx.media3.exoplayer.FormatHolder;
import app.core.fv0;
import app.core.gu;
import com.google.common.primitives.ImmutableIntArray;
import app.core.ps;
import app.core.un0;
import app.core.vn0;
import app.core.vt;
import app.core.wD;

/**
 * Which fields matter depends on kind; each constructor sets kind and what payload holds (an int[]
 * buffer, codec info array, vn0, SJ, ParsableByteArray, ImmutableIntArray or ps array), and each method casts payload to the
 * type it expects.
 */
public final class IndexedPayload implements WX, co0, fv0, IH0 {
   /**
    * Only toString branches on kind (kind 8); every other method assumes payload already holds the
    * type it casts to.
    */
   public final int kind;
   public Object payload;
   /**
    * Its meaning follows the role: the write position in the int buffer, the MediaCodecList kind,
    * a position in the owner's list U, a duration, the count of bytes consumed by readVarLong, or
    * the major brand.
    */
   public int index;

   @Override
   public void a() {
      // If the owner holds a stored error in b0, that same throwable is thrown; the catch passes
      // it through sneakyThrow unchanged, so checked types escape without a throws clause.
      try {
         vn0 owner = (vn0) this.payload;
         Ds error = owner.b0;
         if (error != null) {
            throw error;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public MediaCodecInfo b(int position) {
      MediaCodecInfo[] infos;
      // Codec infos are fetched on first use and cached in payload, so b and g share one list; a
      // later call does not query MediaCodecList again.
      if ((infos = (MediaCodecInfo[])this.payload) == null) {
         infos = new MediaCodecList(this.index).getCodecInfos();
         this.payload = infos;
      }

      return infos[position];
   }

   @Override
   public boolean c() {
      // Always false in this class.
      return false;
   }

   @Override
   public boolean d(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
      return capabilities.isFeatureRequired(feature);
   }

   // Appends the triple (first + offset, second + offset, offset), doubling the buffer when full.
   public void appendSample(int first, int second, int offset) {
      // The >= test grows the buffer before the write would fill it exactly. For example, with
      // length 6 and index 3, next is 6, so the buffer becomes 12. appendSample(2, 5, 10) at index
      // 0 writes 12, 15, 10 and sets index to 3.
      int position = this.index;
      int[] entries = (int[])this.payload;
      int next = position + 3;
      if (next >= entries.length) {
         entries = Arrays.copyOf(entries, entries.length * 2);
         Intrinsics.checkNotNullExpressionValue(entries, "copyOf(...)");
         this.payload = entries;
      }

      entries[position] = first + offset;
      entries[position + 1] = second + offset;
      position += 2;
      entries[position] = offset;
      this.index = next;
   }

   @Override
   public int f(FormatHolder holder, vt buffer, int flags) {
      // When owner.g0 is set, -3 is returned and nothing is read; otherwise the read is handed to
      // the element's c with its d.
      vn0 owner = (vn0)this.payload;
      if (owner.g0) {
         return -3;
      } else {
         un0 element = (un0)owner.U.get(this.index);
         return element.c.F(holder, buffer, flags, element.d);
      }
   }

   @Override
   public int g() {
      MediaCodecInfo[] infos;
      if ((infos = (MediaCodecInfo[])this.payload) == null) {
         infos = new MediaCodecList(this.index).getCodecInfos();
         this.payload = infos;
      }

      return infos.length;
   }

   /**
    * Same growth rule as appendSample, but stores four values unchanged and advances by four.
    */
   public void appendEntry(int first, int second, int third, int fourth) {
      int position = this.index;
      int[] entries = (int[])this.payload;
      int next = position + 4;
      if (next >= entries.length) {
         entries = Arrays.copyOf(entries, entries.length * 2);
         Intrinsics.checkNotNullExpressionValue(entries, "copyOf(...)");
         this.payload = entries;
      }

      entries[position] = first;
      entries[position + 1] = second;
      entries[position + 2] = third;
      entries[position + 3] = fourth;
      this.index = next;
   }

   @Override
   public int i() {
      return 0;
   }

   // Quicksorts the packed triples between the given offsets by their first, then second value.
   public void sortSamples(int from, int to) {
      // from and to are offsets of the first and last triple, inclusive, and the triple at to is
      // the pivot (Lomuto partition). last starts one triple before from. After the loop the pivot
      // moves to last + 3, and the two sides are sorted as [from, last] and [last + 6, to].
      // Example with first values 5, 1, 3 at offsets 0, 3, 6: pivot 3; 1 qualifies, so last
      // becomes 0 and triples 0 and 3 swap, giving 1, 5, 3; then 3 and 6 swap, giving 1, 3, 5.
      if (from < to) {
         int last = from - 3;
         for (int current = from; current < to; current += 3) {
            int[] entries = (int[])this.payload;
            int value = entries[current];
            int pivot = entries[to];
            if (value < pivot || value == pivot && entries[current + 1] <= entries[to + 1]) {
               last += 3;
               this.swapSamples(last, current);
            }
         }

         this.swapSamples(last + 3, to);
         this.sortSamples(from, last);
         last += 6;
         this.sortSamples(last, to);
      }
   }

   @Override
   public boolean k() {
      vn0 owner = (vn0)this.payload;
      // True only when owner.g0 is clear and the element's c reports A for its d.
      if (!owner.g0) {
         un0 element = (un0)owner.U.get(this.index);
         if (element.c.A(element.d)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public AnimationValue l(long time, AnimationValue initial, AnimationValue target, AnimationValue velocity) {
      // The animation queries l and n are answered by the SJ held in payload.
      return ((SJ)this.payload).l(time, initial, target, velocity);
   }

   @Override
   public int m() {
      return 0;
   }

   @Override
   public AnimationValue n(long time, AnimationValue initial, AnimationValue target, AnimationValue velocity) {
      return ((SJ)this.payload).n(time, initial, target, velocity);
   }

   @Override
   public int o() {
      // Holds the duration for the kind 9 constructor.
      return this.index;
   }

   @Override
   public boolean p(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
      return capabilities.isFeatureSupported(feature);
   }

   @Override
   public long q(AnimationValue initial, AnimationValue target, AnimationValue velocity) {
      // Multiplies the duration held in index by 1,000,000; for example, 300 gives 300,000,000.
      long duration = (long)this.o();
      return 1000000L * duration;
   }

   @Override
   public AnimationValue r(AnimationValue initial, AnimationValue target, AnimationValue velocity) {
      // Evaluates the SJ at the end time from q, so this is the value once the full duration has
      // passed.
      long duration = this.q(initial, target, velocity);
      return ((SJ)this.payload).l(duration, initial, target, velocity);
   }

   @Override
   public boolean s() {
      return true;
   }

   @Override
   public int t(long time) {
      // Returns -3 when owner.g0 is set. Otherwise it asks c how many entries x covers for this
      // time, skips that many with M and returns the count.
      vn0 owner = (vn0)this.payload;
      if (owner.g0) {
         return -3;
      } else {
         un0 element = (un0)owner.U.get(this.index);
         bo0 c = element.c;
         int skipped = c.x(time, element.d);
         c.M(skipped);
         return skipped;
      }
   }

   public String toString() {
      // Kind 8 prints the major brand from index and each compatible brand after conversion by
      // bH0.a0; every other kind uses Object.toString.
      switch(this.kind) {
         case 8:
            ImmutableIntArray brands = (ImmutableIntArray)this.payload;
            ArrayList compatible = new ArrayList(brands.length());

            for(int position = 0; position < brands.length(); ++position) {
               compatible.add(bH0.a0(brands.get(position)));
            }

            return "UnsupportedBrands{major=" + bH0.a0(this.index) + ", compatible=" + compatible + "}";
         default:
            return super.toString();
      }
   }

   // Reads a variable-length integer whose length is marked by the leading bit of its first byte.
   public long readVarLong(gu input) {
      // A zero first byte returns Long.MIN_VALUE and leaves index unchanged. Otherwise the loop
      // counts zero bits before the first set bit, which gives the number of extra bytes, and that
      // marker bit is cleared. Example: bytes 0x41 0x02 give mask 0x40, one extra byte, value 1,
      // then (1 << 8) | 2 = 258, and index grows by 2.
      ParsableByteArray scratch = (ParsableByteArray)this.payload;
      int read = 0;
      input.v(scratch.data, 0, 1, false);
      int value = scratch.data[0] & 255;
      if (value == 0) {
         return Long.MIN_VALUE;
      } else {
         int mask = 128;
         int extraBytes;
         for(extraBytes = 0; (value & mask) == 0; ++extraBytes) {
            mask >>= 1;
         }

         value &= ~mask;
         // The extra bytes go into the scratch after the first byte, so the 8-byte scratch holds
         // the first byte plus up to seven more.
         input.v(scratch.data, 1, extraBytes, false);

         while(read < extraBytes) {
            value = value << 8 | scratch.data[1 + read] & 255;
            ++read;
         }

         this.index += extraBytes + 1;
         return (long)value;
      }
   }

   public void swapSamples(int first, int second) {
      // Swaps all three ints of the triples starting at the two offsets, keeping each triple
      // together.
      int[] array = (int[])this.payload;
      int current = array[first];
      array[first] = array[second];
      array[second] = current;
      current = first + 1;
      second += 1;
      int held = array[current];
      array[current] = array[second];
      array[second] = held;
      current = first + 2;
      second += 1;
      held = array[current];
      array[current] = array[second];
      array[second] = held;
   }

   /**
    * Sets only kind; payload stays null and index stays 0, which is the state in which b and g
    * load codec infos on their first call.
    */
   public IndexedPayload(int kind, byte marker) {
      this.kind = kind;
   }

   /**
    * Both three-argument constructors store the same fields; only the argument order differs.
    */
   public IndexedPayload(int index, Object obj, int kind) {
      this.kind = kind;
      this.index = index;
      this.payload = obj;
   }

   public IndexedPayload(Object obj, int index, int kind) {
      this.kind = kind;
      this.payload = obj;
      this.index = index;
   }

   /**
    * Kind 7 gets an 8-byte scratch buffer, which readVarLong reads into.
    */
   public IndexedPayload() {
      this.kind = 7;
      this.payload = new ParsableByteArray(8);
   }

   public IndexedPayload(int[] brands, int major) {
      this.kind = 8;
      this.index = major;
      ImmutableIntArray empty = ImmutableIntArray.of();
      // Null and empty inputs share ImmutableIntArray.of(); otherwise the array is copied, so later caller changes
      // do not reach it.
      if (brands == null || brands.length == 0) {
         this.payload = empty;
      } else {
         int[] copy = Arrays.copyOf(brands, brands.length);
         this.payload = ImmutableIntArray.copyOf(copy);
      }
   }

   /**
    * Kind 11 holds the given ps in a one-element array.
    */
   public IndexedPayload(int index, ps current) {
      this.kind = 11;
      this.index = index;
      this.payload = new ps[]{current};
   }

   public IndexedPayload(ps first, ps second) {
      this.kind = 11;
      this.index = 62;
      this.payload = new ps[]{first, second};
   }

   /**
    * Kind 1 starts an int buffer of the given size with the write position at 0.
    */
   public IndexedPayload(int size) {
      this.kind = 1;
      this.payload = new int[size];
   }

   public IndexedPayload(boolean first, boolean second, boolean third) {
      this.kind = 4;
      boolean any = first || second || third;
      // Kind 4 records only whether any flag was true: index becomes 1 if so, else 0.
      this.index = any ? 1 : 0;
   }

   /**
    * Kind 9 keeps the duration in index for o and q, and wraps it with the easing in the SJ that
    * answers the animation queries.
    */
   public IndexedPayload(int duration, Kz easing) {
      this.kind = 9;
      this.index = duration;
      this.payload = new SJ(new wD(duration, easing));
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates unchanged; this method never
      // returns normally.
      throw (T) thrown;
   }
}
