/*
 * Iterates ints from start toward end by step, with finished acting as the has-more flag.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public boolean finished;
    public final int step;
    public int next;
    public final int last;


    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.last = end;
        boolean z = true;
        // A positive step needs start <= end, and a zero or negative step needs start >= end;
        // otherwise the range is empty. An empty range sets next to last.
        if (this.step <= 0 ? start < end : start > end) {
            z = false;
        }
        this.finished = z;
        this.next = !z ? this.last : start;
    }

    @Override
    public boolean hasNext() {
        return this.finished;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Iteration ends only when next equals last exactly, so end must be reachable from start
        // by step. Start 1, end 7, step 3 yields 1, 4, 7.
        if (value == this.last) {
            if (this.finished) {
                this.finished = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
