package com.ua.velsania.data

import androidx.annotation.VisibleForTesting
import com.ua.velsania.data.local.ContentDatabase
import com.ua.velsania.data.local.dao.ButtonStyleDao
import com.ua.velsania.data.local.dao.TextColorDao
import com.ua.velsania.data.local.entities.ButtonStyleEntity
import com.ua.velsania.data.local.entities.TextColorEntity
import com.ua.velsania.data.shared.ButtonStylesV2
import com.ua.velsania.data.shared.LightDarkValues
import com.ua.velsania.data.shared.TextColorsV2
import com.ua.velsania.service.CmsContentApi
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The scheduler defaults to Schedulers.io() and can be replaced, for example in tests.
 */
class ContentRepository(
  database: ContentDatabase,
  private val api: CmsContentApi,
  private val scheduler: Scheduler = Schedulers.io()
) {
  private val textColorDao: TextColorDao = database.textColorDao()
  private val buttonStyleDao: ButtonStyleDao = database.buttonStyleDao()
  private lateinit var textColorsDisposable: Disposable
  private lateinit var buttonStylesDisposable: Disposable

  /**
   * Both fetches start as soon as the repository is built, and their errors are logged only, never
   * rethrown to the caller.
   */
  init {
    // The lambda below reads textColorsDisposable, which is assigned only after subscribe returns;
    // if it runs before that, it skips the dispose call.
    textColorsDisposable = fetchTextColors()
      .doFinally { if (::textColorsDisposable.isInitialized) textColorsDisposable.dispose() }
      .subscribe({ Timber.d("ContentRepository.init.fetchTextColors: ") },
        { e -> Timber.e(e, "ContentRepository.init.fetchTextColors: ") }
      )
    // Same ordering rule as the text-colour fetch: buttonStylesDisposable is disposed only once it
    // has been assigned.
    buttonStylesDisposable = fetchButtonStyles()
      .doFinally { if (::buttonStylesDisposable.isInitialized) buttonStylesDisposable.dispose() }
      .subscribe({ Timber.d("ContentRepository.init.fetchButtonStyles ") },
        { e -> Timber.e(e, "ContentRepository.init.fetchButtonStyles: ") }
      )
  }

  @VisibleForTesting
  fun fetchButtonStyles() = api.buttonStylesV2()
    .flattenAsObservable { it.buttonStylesDTOList }
    .map { ButtonStyleEntity(it) }
    .toList()
    .flatMapCompletable { buttonStyleDao.insertButtonStyles(it) }
    .doOnSubscribe { Timber.d("ContentRepository.fetchButtonStyles: ") }
    .doOnError { e -> Timber.e(e, "ContentRepository.fetchButtonStyles: ") }
    .doOnComplete { Timber.d("ContentRepository.fetchButtonStyles: ") }
    .subscribeOn(scheduler)

  @VisibleForTesting
  fun fetchTextColors() = api.textStylesV2()
    .flattenAsObservable { it.textColorsDTOList }
    .map { TextColorEntity(it) }
    .toList()
    .flatMapCompletable { textColorDao.insertTextColors(it) }
    .doOnSubscribe { Timber.d("ContentRepository.fetchTextColors: ") }
    .doOnError { e -> Timber.e(e, "ContentRepository.fetchTextColors: ") }
    .doOnComplete { Timber.d("ContentRepository.fetchTextColors: ") }
    .subscribeOn(scheduler)

  /**
   * The fallback uses defaultBackgroundColor for both light and dark background, defaultTextColor
   * for the next two pairs, and empty strings for the last pair.
   */
  fun getButtonStyleById(id: String, defaultTextColor: String, defaultBackgroundColor: String): Single<ButtonStylesV2> {
    // An empty id skips the database and yields the default style built from the two default
    // colours.
    return (id.takeIf { it.isNotEmpty() }
      ?.let { return@let buttonStyleDao.getButtonStyleByIdSingle(it) }
      ?.let {
        // The default-style fallback comes first, so lookup errors are replaced by it and never
        // reach the doOnError below.
        return@let it.map { entity -> ButtonStylesV2(entity) }
          ?.doOnSubscribe { Timber.d("ContentRepository.getButtonStyleById: $id") }
          ?.onErrorResumeNext { Single.just(ButtonStylesV2(0, "", LightDarkValues(defaultBackgroundColor, defaultBackgroundColor), LightDarkValues(defaultTextColor, defaultTextColor), LightDarkValues(defaultTextColor, defaultTextColor), LightDarkValues("", ""))) }
          ?.doOnError { e -> Timber.e(e, "ContentRepository.getButtonStyleById: $id") }
          ?.subscribeOn(scheduler)
      } ?: Single.just(
      ButtonStylesV2(0, "", LightDarkValues(defaultBackgroundColor, defaultBackgroundColor), LightDarkValues(defaultTextColor, defaultTextColor), LightDarkValues(defaultTextColor, defaultTextColor), LightDarkValues("", ""))
    ).subscribeOn(scheduler).doOnSubscribe {
      Timber.d("ContentRepository.getButtonStyleById:")
    }.doOnError {
      Timber.e(it, "ContentRepository.getButtonStyleById:")
    })
  }

  // ----------- TextColorsV2 ------------- //

  fun getTextColorById(id: String, defaultTextColor: String): Single<TextColorsV2> {
    // An empty id skips the database and yields a TextColorsV2 whose three light/dark pairs all
    // equal defaultTextColor.
    return id.takeIf { it.isNotEmpty() }
      ?.let { return@let textColorDao.getTextColorByIdSingle(it) }
      ?.let {
        // The fallback closure is applied before the doOnError closure, so lookup errors are
        // replaced rather than logged here.
        return@let it.map { entity -> TextColorsV2(entity) }
          ?.doOnSubscribe { Timber.d("ContentRepository.getTextColorById: $id") }
          ?.onErrorResumeNext(ContentRepositoryGetTextColorByIdClosure5(defaultTextColor))
          ?.doOnError(ContentRepositoryGetTextColorByIdClosure6(id))
          ?.subscribeOn(scheduler)
      } ?: Single.just(
      TextColorsV2(LightDarkValues(defaultTextColor, defaultTextColor), LightDarkValues(defaultTextColor, defaultTextColor), LightDarkValues(defaultTextColor, defaultTextColor))
    ).subscribeOn(scheduler).doOnSubscribe(ContentRepositoryGetTextColorByIdClosure7).doOnError(ContentRepositoryGetTextColorByIdClosure8)
  }
}
