/*
 * Pools fixed 65536-byte MemoryChunk buffers behind the StateTracker interface. getState pops the
 * most recently returned chunk or allocates a new one. setState and addListener push chunks back,
 * and reset trims the pool. pendingStates is a stack whose top is currentStateCount, readyStates
 * counts chunks handed out and not yet returned, and every method touching these counters is
 * synchronized on the pool.
 */
package unnamed;

import java.util.Arrays;

public final class BufferPool implements StateTracker {
   public final boolean recyclingEnabled;
   public final int individualAllocationSize;

   public final byte[] reservedBuffer;

   /**
    * Number of pooled chunks; slots below it hold them and higher slots are null.
    */
   public int currentStateCount;
   /**
    * Byte total that reset tries to keep pooled, rounded up to whole chunks.
    */
   public int articulateTimeout;
   public MemoryChunk[] pendingStates;

   /**
    * Chunks handed out and not yet returned; getState raises it and each returned chunk lowers it.
    */
   public int readyStates;

   public BufferPool() {
      this.recyclingEnabled = true;
      this.individualAllocationSize = 65536;
      this.currentStateCount = 0;
      this.pendingStates = new MemoryChunk[100];
      this.reservedBuffer = null;
   }

   @Override
   public synchronized void setState(MemoryChunk chunk) {
      // There is room for the push because getState grows pendingStates whenever the chunks handed
      // out outnumber its slots.
      MemoryChunk[] chunks = this.pendingStates;
      int index = this.currentStateCount;
      this.currentStateCount = index + 1;
      chunks[index] = chunk;
      --this.readyStates;
      this.notifyAll();
   }

   @Override
   public synchronized MemoryChunk getState() {
      MemoryChunk[] chunks;
      int requested;
      MemoryChunk chunk;
      // Counted as handed out before the pool is checked, so the growth test below sees the new
      // total.
      requested = ++this.readyStates;
      int available = this.currentStateCount;
      if (available > 0) {
         chunks = this.pendingStates;
         available = this.currentStateCount - 1;
         this.currentStateCount = available;
         chunk = chunks[available];
         // getClass here makes an empty slot fail with NullPointerException.
         chunk.getClass();
         this.pendingStates[this.currentStateCount] = null;
      } else {
         chunk = new MemoryChunk(new byte[this.individualAllocationSize], 0);
         chunks = this.pendingStates;
         // Doubles the stack once handed-out chunks exceed its slots, e.g. the 101st allocation
         // from an empty pool grows 100 slots to 200, so every chunk can later be pushed back.
         if (requested > chunks.length) {
            this.pendingStates = Arrays.copyOf(chunks, chunks.length * 2);
         }
      }

      return chunk;
   }


   @Override
   public synchronized void reset() {
      // chunks needed to cover the target size, less those still handed out
      int targetCount = (this.articulateTimeout + this.individualAllocationSize - 1) / this.individualAllocationSize - this.readyStates;
      // Example: articulateTimeout 200000 needs (200000 + 65535) / 65536 = 4 chunks; with 1 handed
      // out the target is 3, so a pool of 5 drops slots 3 and 4.
      targetCount = Math.max(0, targetCount);
      int available = this.currentStateCount;
      if (targetCount < available) {
         byte[] reserved = this.reservedBuffer;
         // Chunks wrapping reservedBuffer are swapped to the front by two pointers so they sit
         // below the cut and are kept; low ends as their count.
         if (reserved != null) {
            int low = 0;
            int high = available - 1;

            while(low <= high) {
               MemoryChunk lowChunk = this.pendingStates[low];
               lowChunk.getClass();
               if (lowChunk.data == reserved) {
                  ++low;
               } else {
                  MemoryChunk highChunk = this.pendingStates[high];
                  highChunk.getClass();
                  if (highChunk.data != reserved) {
                     --high;
                  } else {
                     MemoryChunk[] chunks = this.pendingStates;
                     chunks[low] = highChunk;
                     chunks[high] = lowChunk;
                     --high;
                     ++low;
                  }
               }
            }

            // The target is raised to cover every reserved chunk; if that reaches the pool size
            // nothing is dropped.
            targetCount = Math.max(targetCount, low);
            available = this.currentStateCount;
            if (targetCount >= available) {
               return;
            }
         }

         // Nulling the dropped slots lets their buffers be collected.
         Arrays.fill(this.pendingStates, targetCount, available, (Object)null);
         this.currentStateCount = targetCount;
      }

   }

   @Override
   public synchronized void addListener(StateTracker.Listener node) {
      // Pushes the current chunk of each node along the getNext chain, then wakes waiters once for
      // the whole chain.
      for(; node != null; node = node.getNext()) {
         MemoryChunk[] chunks = this.pendingStates;
         int index = this.currentStateCount;
         this.currentStateCount = index + 1;
         chunks[index] = node.getCurrent();
         --this.readyStates;
      }

      this.notifyAll();
   }

   @Override
   public int getSize() {
      return this.individualAllocationSize;
   }
}
