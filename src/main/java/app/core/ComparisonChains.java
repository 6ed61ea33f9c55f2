package app.core;

import com.google.common.collect.ComparisonChain;

/**
 * Guava's ComparisonChain as its active chain classifies a comparison result (the chain's
 * classify is package-private): a negative result gives a chain decided as less, a positive one a
 * chain decided as greater, and 0 a chain still undecided that compares what follows.
 */
public final class ComparisonChains {
    private ComparisonChains() {
    }

    /** The chain the comparison result leaves: decided by a non-zero result, else still active. */
    public static ComparisonChain classify(int result) {
        return ComparisonChain.start().compare(result, 0);
    }
}
