package io.uacf.rollouts.internal.service;

import io.uacf.core.api.UacfApiException;
import io.uacf.rollouts.internal.model.Variant;

import java.util.List;

/**
 * Handles fetching and storing of local variant dictionary
 */
public interface VariantService {
    /**
     * Fetches variants from the remote service and stores them in the local dictionary.
     */
    void fetchVariants() throws UacfApiException;

    /**
     * Like fetchVariants, but meant to fetch even when stored variants exist.
     */
    void forceFetchVariants() throws UacfApiException;

    List<Variant> getVariants();

    Variant getVariant(String key);

    void deleteInMemoryStorage();
}
