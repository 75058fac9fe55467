/*
 * Iterates longs from start toward end by step, stopping when the cursor lands exactly on the end
 * value.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

/**
 * 结束索引 前进步进
 * 迭代器
 */

public final class LongRangeIterator extends LongIterator {
    public boolean finished;
    //迭代步长
    public final long step;
    //游标未来指针
    public long next;
    //结束
    public final long last;


    public LongRangeIterator (long start , long end , long step){
        this.step = step;
        this.last = end;
        // Zero or negative steps count as descending. For example, start 5, end 1, step -2 is
        // non-empty and yields 5, 3, 1.
        this.finished = this.step > 0 ? start <= end : start >= end;
        this.next = !finished ? last : start;
    }

    @Override
    public long nextLong() {
        long value = next;
        // Returning last once clears finished, so a further call throws NoSuchElementException.
        if(value == last){
            if(finished){
                this.finished = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext(){
        return this.finished;
    }
}
