package unnamed

/**
 * Represents this iterator as a [Sequence].
 *
 * The returned sequence can be iterated only once.
 *
 * @see constrainOnce
 */
public fun <T> Iterator<T>.asSequence(): Sequence<T> {
    // Every iterator() call returns this same iterator, so a second pass would resume where the
    // first stopped. constrainOnce limits the sequence to one pass.
    return Sequence { this }.constrainOnce()
}

/**
 * Returns a sequence which restricts this sequence to be iterated only once.
 * A sequence that is already restricted is returned as it is.
 */
public fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // Avoids wrapping an already restricted sequence a second time.
    return if (this is ConstrainedOnceSequence<*>) this else ConstrainedOnceSequence(this)
}

/**
 * Returns an empty sequence.
 */
public fun <T> emptySequence(): Sequence<T> = EmptySequence

/**
 * Flattens the given sequence of sequences into a single sequence without any transformation.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Sequence<Sequence<T>>.flatten(): Sequence<T> {
    // A single object typed on Any? is cast and reused for every element type T.
    return flatMap(FlattenIteratorFunction as UnaryFunction<Sequence<T>, Iterator<T>>)
}

/**
 * Returns a single sequence of all elements from the iterators returned by [transform] for each element of the original sequence.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, R> Sequence<T>.flatMap(transform: UnaryFunction<T, Iterator<R>>): Sequence<R> {
    // A TransformingSequence does the flattening itself through flatMapIterator. Any other
    // sequence is wrapped with IdentityFunction as its element mapper.
    return if (this is TransformingSequence<*, *>)
        (this as TransformingSequence<*, T>).flatMapIterator(transform)
    else
        FlatteningSequence(this, IdentityFunction as UnaryFunction<T, T>, transform)
}

/**
 * Returns a sequence from the output of the given computing function.
 *
 * The returned sequence can be iterated only once.
 */
public fun <T : Any> generateSequence(nextFunction: ValueSupplier<T>): Sequence<T> =
    GeneratorSequence(nextFunction, { nextFunction.value }).constrainOnce()

/**
 * Returns a sequence defined by a starting value [seed] and a function to calculate the next value
 * based on the previous one.
 *
 * Returns an empty sequence if [seed] is `null`.
 */
public fun <T : Any> generateSequence(seed: T?, nextFunction: UnaryFunction<T, T?>): Sequence<T> =
    when {
        // A null seed gives EmptySequence, and nextFunction is never called.
        seed == null -> EmptySequence
        else -> GeneratorSequence({ seed }, nextFunction)
    }

/**
 * Creates a sequence from the specified [elements].
 */
public fun <T> sequenceOf(vararg elements: T): Sequence<T> = if (elements.isEmpty()) emptySequence() else elements.asSequence()
