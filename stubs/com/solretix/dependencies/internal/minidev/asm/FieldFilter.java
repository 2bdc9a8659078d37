// Stand-in for the field filter type of json-smart's accessors (net.minidev.asm.FieldFilter) as shaded into the
// bundled 3-D Secure SDK; FieldFilterHolder's pass-through filter implements it and calls none of its members.
package com.solretix.dependencies.internal.minidev.asm;

/**
 * No members here; json-smart's FieldFilter declares the canUse, canRead and canWrite checks on a
 * field.
 */
public interface FieldFilter {
}
