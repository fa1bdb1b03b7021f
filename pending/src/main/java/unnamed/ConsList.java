/*
 * Immutable singly linked list: each node keeps its element, its tail and its length, and every
 * chain ends at the shared EMPTY node of length zero. prepend links a new node in front, while
 * without and remove copy only the nodes before the change and share the rest. get and
 * iteratorFrom start from skip, and ConsIterator follows tails until it reaches a node of size
 * zero.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConsList<E>
    implements Iterable<E>
{

    /**
     * The tail must not be null, since its size is read here; start from empty(), so new
     * ConsList<>(x, empty()) has size 1.
     */
    public ConsList(E obj, ConsList<E> conslist)
    {
        head = obj;
        tail = conslist;
        size = conslist.size + 1;
    }

    private ConsList()
    {
        size = 0;
        head = null;
        tail = null;
    }

    public static int sizeOf(ConsList conslist)
    {
        return conslist.size;
    }

    @SuppressWarnings("unchecked")
    public static <E> ConsList<E> empty()
    {
        return (ConsList<E>) EMPTY;
    }

    /**
     * Removes only the first element equal to obj; when none matches, the identity check returns
     * this. Example: [a, b, c].without(b) makes one new node a over the shared node c.
     */
    public final ConsList<E> without(Object obj)
    {
        if (size == 0)
            return this;
        if (head.equals(obj))
            return tail;
        ConsList<E> conslist = tail.without(obj);
        if (conslist == tail)
            return this;
        return new ConsList<>(head, conslist);
    }

    public E get(int i)
    {
        if (i < 0 || i >= size)
            throw new IndexOutOfBoundsException();
        E obj;
        try
        {
            obj = iteratorFrom(i).next();
        }
        catch (NoSuchElementException e)
        {
            throw new IndexOutOfBoundsException((new StringBuilder(15)).append("Index: ").append(i).toString());
        }
        return obj;
    }

    public final Iterator<E> iteratorFrom(int i)
    {
        return new ConsIterator<>(skip(i));
    }

    public ConsList<E> remove(int i)
    {
        if (i < 0 || i >= size)
            throw new IndexOutOfBoundsException();
        if (i == 0)
            return tail;
        // Example: [a, b, c].remove(1) gives a new node a over the shared node c.
        return new ConsList<>(head, tail.remove(i - 1));
    }

    public final ConsList<E> skip(int i)
    {
        // i may equal size, which returns the empty end node; each step recurses once.
        if (i < 0 || i > size)
            throw new IndexOutOfBoundsException();
        if (i == 0)
            return this;
        else
            return tail.skip(i - 1);
    }

    public ConsList<E> prepend(E obj)
    {
        return new ConsList<>(obj, this);
    }

    @Override
    public Iterator<E> iterator()
    {
        return iteratorFrom(0);
    }

    public int size()
    {
        return size;
    }

    private static final ConsList<Object> EMPTY = new ConsList<>();
    private final int size;
    public final E head;
    public final ConsList<E> tail;

    public static class ConsIterator<E>
        implements Iterator<E>
    {

        private ConsList<E> next;

        public ConsIterator(ConsList<E> next)
        {
            this.next = next;
        }

        @Override
        public E next()
        {
            if (!hasNext())
                throw new NoSuchElementException();
            ConsList<E> current = this.next;
            E value = current.head;
            this.next = current.tail;
            return value;
        }

        @Override
        public boolean hasNext()
        {
            return ConsList.sizeOf(next) > 0;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }
    }
}
