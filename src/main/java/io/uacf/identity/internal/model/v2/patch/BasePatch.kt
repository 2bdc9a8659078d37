package io.uacf.identity.internal.model.v2.patch

/**
 * Base of the v2 patch bodies: only the fields named in the patch's list are serialized (see
 * UacfPatchUserExclusionStrategy).
 */
internal abstract class BasePatch
