package com.ua.zenvenix.ecomm.components.common.ui.injection.scope

import javax.inject.Scope

/**
 * Scope of the bindings that live as long as one activity's component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
