package com.ua.rensatix.size

import com.ua.zenvenix.ecomm.components.common.data.SizePreferencesDataManager
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.size.SizePreferenceOption
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Repository over SizePreferencesDataManager that caches the user's saved size preferences and
 * republishes them and the size chart through Rx subjects.
 */
class SizePreferencesRepository(
    private val sizePreferencesDataManager: SizePreferencesDataManager = ShopApplication.applicationInstance.component().provideSizePreferencesDataManager()
    ,private val scheduler: Scheduler = Schedulers.computation()
) : SizePreferencesRepo {

    /**
     * Last set read back from the data manager; save and remove decide against this copy, so it is
     * empty until a first refresh succeeds.
     */
    private var currentUserSelectedSizePreference: Set<UserSelectedSizePreference> = setOf()
    private val errorSubject: PublishSubject<SizePreferenceReposError> = PublishSubject.create()
    private val userSelectedSizePreferenceSubject: BehaviorSubject<Set<UserSelectedSizePreference>> = BehaviorSubject.create()
    private val sizeChartDataSubject: BehaviorSubject<List<SizeChartDTO>> = BehaviorSubject.create()

    init {
        // Size chart is fetched once per instance; doFinally disposes the container when the
        // source ends, errors or is disposed.
        CompositeDisposable().also { compositeSubscription ->
            compositeSubscription.add(sizePreferencesDataManager.getSizeChartData().observeOn(scheduler).subscribeOn(scheduler)
                .doFinally {
                    compositeSubscription.dispose()
                }
                .subscribe({
                    Timber.d("SizePreferenceRepository.sizePreferencesDataManager.getSizeChartData:$it")
                    // BehaviorSubject replays the latest chart to late subscribers.
                    sizeChartDataSubject.onNext(it.orEmpty())
                },{
                    // On failure the chart subject never emits, and no error reaches errorSubject.
                    Timber.e(it, "SizePreferenceRepository.sizePreferencesDataManager.getSizeChartData")
                }))
        }
    }

    override val sizeChartData: Observable<List<SizeChartDTO>>
        get() = sizeChartDataSubject.subscribeOn(scheduler)
    override val sizePreferenceOptions: Single<List<SizePreferenceOption>>
        get() = sizePreferencesDataManager.getSizePreferenceOptions()
    override val userSelectedSizePreferenceObservable: Observable<Set<UserSelectedSizePreference>>
        get() = userSelectedSizePreferenceSubject.subscribeOn(scheduler).doOnSubscribe { refreshData() }

    override fun observeRepositoryError(): Observable<SizePreferenceReposError> = errorSubject.subscribeOn(scheduler)

    /**
     * Removing an absent preference completes without touching storage.
     */
    override fun removeSizePreference(userSelectedSizePreference: UserSelectedSizePreference) =
        Timber.d("SizePreferenceRepository.removeSizePreference:$userSelectedSizePreference").let{
            if(currentUserSelectedSizePreference.contains(userSelectedSizePreference)) {
                (currentUserSelectedSizePreference - userSelectedSizePreference).also {
                    Timber.d("SizePreferenceRepository.removeSizePreference:$it")
                }.let{
                    saveAndRefreshCompletable(it)
                }
            } else {
                Completable.complete()
            }
        }.subscribeOn(scheduler)

    override fun saveSizePreference(userSelectedSizePreference: UserSelectedSizePreference) =
        Timber.d("SizePreferenceRepository.saveSizePreference:$userSelectedSizePreference").let{
            // An identical preference already stored needs no save.
            if(currentUserSelectedSizePreference.contains(userSelectedSizePreference)) {
                Completable.complete()
            } else {
                Single.create<Set<UserSelectedSizePreference>> {
                    // Drops stored entries with the same gender, product type and size type but a
                    // different size, so each such combination keeps one size.
                    val otherPreferencesToRemove = currentUserSelectedSizePreference.asSequence().filter{ currentSizePreference ->
                        currentSizePreference.gender == userSelectedSizePreference.gender
                    }.filter{ currentSizePreference ->
                        currentSizePreference.productType == userSelectedSizePreference.productType
                    }.filter{ currentSizePreference ->
                        currentSizePreference.sizeType == userSelectedSizePreference.sizeType
                    }.filterNot{ currentSizePreference ->
                        currentSizePreference.size == userSelectedSizePreference.size
                    }.also{
                        Timber.d("SizePreferenceRepository.saveSizePreference:$userSelectedSizePreference to replace:$it")
                    }

                    // Example: stored {men/shoes/US 9}, saving men/shoes/US 10 yields
                    // {men/shoes/US 10}.
                    it.onSuccess((currentUserSelectedSizePreference + userSelectedSizePreference) - otherPreferencesToRemove)
                }.flatMapCompletable { saveAndRefreshCompletable(it) }
            }
        }.subscribeOn(scheduler)

    override fun updateSizePreferenceSelection(userSelectedSizePreference: UserSelectedSizePreference): Completable {
        // Reads storage directly rather than the cached set.
        return sizePreferencesDataManager.getUserSelectedSizePreferences()
            .map { sizePreferenceSelections ->
                // Add the preference when no entry of the same gender and product type has its size type yet
                sizePreferenceSelections.filter {
                    it.gender == userSelectedSizePreference.gender
                }.filter {
                    it.productType == userSelectedSizePreference.productType
                }.toMutableSet().also { matchedGenderAndProductType ->
                    if(matchedGenderAndProductType.none {
                            userSelectedSizePreference.sizeType == it.sizeType
                        }) {
                        // Only added when its size type is new for that gender and product type;
                        // an existing size is never replaced here.
                        matchedGenderAndProductType.add(userSelectedSizePreference)
                    }
                } + sizePreferenceSelections
            }
            .doOnSuccess {
                Timber.d("SizePreferencesRepository.updateSizePreferenceSelection: $it") }
            .flatMapCompletable { saveAndRefreshCompletable(it) }
            .doOnComplete {
                Timber.d("SizePreferencesRepository.updateSizePreferenceSelection: ")
            }
            .doOnError {
                Timber.e(it, "SizePreferencesRepository.updateSizePreferenceSelection: ")
            }

    }

    /**
     * Side effects run only on success, keeping the cache and subject in step with storage.
     */
    private fun getUserSelectedSizePreferences(): Single<Set<UserSelectedSizePreference>> = sizePreferencesDataManager.getUserSelectedSizePreferences().doOnSuccess {
        Timber.d("SizePreferenceRepository.getUserSelectedSizePreferences:$it")
        currentUserSelectedSizePreference = it
        userSelectedSizePreferenceSubject.onNext(currentUserSelectedSizePreference)
    }

    private fun refreshData() {
        getUserSelectedSizePreferences().subscribe({
            Timber.d("SizePreferenceRepository.refreshData:$it")
        },{
            Timber.e(it, "SizePreferenceRepository.refreshData")
            // Read failures surface through observeRepositoryError instead of the preference
            // stream.
            errorSubject.onNext(SizePreferenceReposError(it))
        })
    }

    private fun saveAndRefreshCompletable(updatedSizePreferences: Set<UserSelectedSizePreference>)
            = sizePreferencesDataManager.saveSelectedPreferences(updatedSizePreferences).andThen(getUserSelectedSizePreferences().ignoreElement())

}
