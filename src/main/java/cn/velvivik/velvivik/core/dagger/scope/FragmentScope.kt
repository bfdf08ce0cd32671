/*
 * Declares another runtime-retained javax.inject scope, separate from ActivityScope.
 */
package cn.velvivik.velvivik.core.dagger.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
