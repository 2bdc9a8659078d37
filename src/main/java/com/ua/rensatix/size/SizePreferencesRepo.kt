package com.ua.rensatix.size

import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.size.SizePreferenceOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Source of size chart data, preference options and the user's saved size preferences.
 */
interface SizePreferencesRepo {
  val sizeChartData: Observable<List<SizeChartDTO>>
  val sizePreferenceOptions: Single<List<SizePreferenceOption>>
  /**
   * Emits the full current set of user selections, not individual changes.
   */
  val userSelectedSizePreferenceObservable: Observable<Set<UserSelectedSizePreference>>
  fun saveSizePreference(userSelectedSizePreference: UserSelectedSizePreference): Completable
  fun updateSizePreferenceSelection(userSelectedSizePreference: UserSelectedSizePreference): Completable
  fun removeSizePreference(userSelectedSizePreference: UserSelectedSizePreference): Completable
  /**
   * Errors are reported on this stream rather than only through the returned Completables.
   */
  fun observeRepositoryError(): Observable<SizePreferenceReposError>
}
