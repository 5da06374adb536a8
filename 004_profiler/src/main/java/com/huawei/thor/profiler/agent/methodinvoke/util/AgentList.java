/*
 * Growable array of long[] rows used as a stack: add pushes at the end, removeLast pops the last
 * row, get reads by index, and getValues returns a new array holding the same row references.
 * Capacity starts at the given value, or 10 by default, and ensure enlarges it before an add when
 * it is full.
 */
package com.huawei.thor.profiler.agent.methodinvoke.util;

public class AgentList {
    private static final int MAX_SIZE = Integer.MAX_VALUE;
    long[][] elements;
    int size;
    int capacity;

    public AgentList() {
        this(10);
    }

    public AgentList(int capacity) {
        this.elements = new long[capacity][];
        this.size = 0;
        this.capacity = capacity;
    }

    /**
     * Only the upper bound is checked here; a negative index fails at the array access with
     * ArrayIndexOutOfBoundsException, which is also an IndexOutOfBoundsException.
     */
    public long[] get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return elements[index];
    }

    public int size() {
        return size;
    }


    public boolean add(long[] element) {
        ensure();
        elements[size++] = element;
        return true;
    }

    public long[] removeLast() {
        if (size == 0) {
            throw new IndexOutOfBoundsException();
        }
        size--;
        return elements[size];
    }

    public long[][] getValues() {
        long[][] values = new long[size][];
        System.arraycopy(elements, 0, values, 0, size);
        return values;
    }

    private void ensure() {
        ensure(1);
    }

    /**
     * With growLength above 1, capacity grows by exactly that amount; with 1, it grows by about
     * half.
     */
    private void ensure(int growLength) {
        if (isNeedGrow(growLength)) {
            if (growLength > 1) {
                if (MAX_SIZE - growLength < capacity) {
                    throw new IndexOutOfBoundsException();
                }
                capacity = capacity + growLength;
                long[][] newElements = new long[capacity][];
                System.arraycopy(elements, 0, newElements, 0, elements.length);
                elements = newElements;
            } else {
                // small capacities would not grow by half, so jump straight to 2
                if (capacity <= 1) {
                    capacity = 2;
                } else if (MAX_SIZE - capacity > capacity >> 1) {
                    capacity = capacity + (capacity >> 1);
                } else if (MAX_SIZE - capacity > 1000) {
                    capacity = capacity + ((MAX_SIZE - capacity) >> 1);
                } else if (capacity == MAX_SIZE) {
                    throw new IndexOutOfBoundsException();
                } else {
                    capacity = MAX_SIZE;
                }

                long[][] newElements = new long[capacity][];
                System.arraycopy(elements, 0, newElements, 0, elements.length);
                elements = newElements;
            }
        }
    }

    private boolean isNeedGrow(int growLength) {
        return this.capacity < this.size + growLength;
    }

    public boolean isEmpty() {
        return size == 0;
    }


    /**
     * The unary plus only appends the size, giving for example long[][]3.
     */
    public String toString() {
        return "long[][]" +
                +size;
    }
}
