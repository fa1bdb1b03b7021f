/*
 * Keeps transformers grouped into named buckets and answers lookups in bucket priority order.
 * Registration appends to a bucket, creating it at the lowest priority if new; prioritizeBuckets
 * reorders the shared priority list; queries walk that list and each bucket's entries in insertion
 * order, keeping those whose types match. Every public method is synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransformRegistry {

    /**
     * Lookup order; a name can sit here with no bucket in decoders, which the null checks in the
     * queries skip.
     */
    private final List<String> bucketPriorityList = new ArrayList();
    private final Map<String, List<TransformEntry<?, ?>>> decoders = new HashMap();

    public synchronized <T, R> void register(final String bucket, final ResourceTransformer<T, R> transformer, final Class<T> dataClass, final Class<R> outputClass) {
        // Within a bucket, later registrations follow earlier ones in query results.
        getBucket(bucket).add(new TransformEntry(dataClass, outputClass, transformer));
    }

    public synchronized <T, R> List<ResourceTransformer<T, R>> getTransformers(final Class<T> dataClass, final Class<R> outputClass) {
        List<ResourceTransformer<T, R>> dataTransformers = new ArrayList();
        for (String bucket : this.bucketPriorityList) {
            List<TransformEntry<?, ?>> registered = this.decoders.get(bucket);
            if (registered != null) {
                for (TransformEntry transformEntry : registered) {
                    if (transformEntry.matches(dataClass, outputClass)) {
                        dataTransformers.add(transformEntry.transformer);
                    }
                }
            }
        }
        return dataTransformers;
    }

    public synchronized <T, R> List<Class<R>> getOutputClasses(final Class<T> dataClass, final Class<R> outputClass) {
        List<Class<R>> outputClasses = new ArrayList<>();
        for (String bucket : this.bucketPriorityList) {
            List<TransformEntry<?, ?>> registered = this.decoders.get(bucket);
            if (registered != null) {
                for (TransformEntry transformEntry : registered) {
                    // Each output class is listed once, at the position of its first match.
                    if (transformEntry.matches(dataClass, outputClass) && !outputClasses.contains(transformEntry.outputClass)) {
                        outputClasses.add(transformEntry.outputClass);
                    }
                }
            }
        }
        return outputClasses;
    }

    /**
     * Given names go first in the given order, then earlier names not listed keep their order:
     * from [a, b, c] with buckets [c, x] the list becomes [c, x, a, b].
     */
    public synchronized void prioritizeBuckets(final List<String> buckets) {
        List<String> current = new ArrayList(this.bucketPriorityList);
        this.bucketPriorityList.clear();
        for (String str : buckets) {
            this.bucketPriorityList.add(str);
        }
        for (String str2 : current) {
            if (!buckets.contains(str2)) {
                this.bucketPriorityList.add(str2);
            }
        }
    }

    public final synchronized List<TransformEntry<?, ?>> getBucket(final String bucket) {
        List<TransformEntry<?, ?>> decoders;
        if (!this.bucketPriorityList.contains(bucket)) {
            this.bucketPriorityList.add(bucket);
        }
        decoders = this.decoders.get(bucket);
        if (decoders == null) {
            decoders = new ArrayList();
            this.decoders.put(bucket, decoders);
        }
        return decoders;
    }

    public static class TransformEntry<T, R> {
        private final Class<T> dataClass;
        public final Class<R> outputClass;
        public final ResourceTransformer<T, R> transformer;

        public TransformEntry(final Class<T> inputClass, final Class<R> outputClass, final ResourceTransformer<T, R> transformer) {
            this.dataClass = inputClass;
            this.outputClass = outputClass;
            this.transformer = transformer;
        }

        public boolean matches(final Class<?> inputClass, final Class<?> outputClass) {
            // Matches when the requested data is a subtype of the entry's input and the entry's
            // output is a subtype of the requested output: an entry from Object to String matches
            // a query from Integer to CharSequence.
            return this.dataClass.isAssignableFrom(inputClass) && outputClass.isAssignableFrom(this.outputClass);
        }
    }
}
