package com.ua.rensatix.developer.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.ContentEnvironmentEnum
import com.ua.rensatix.R
import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.sfmc.SFMCEnvironment
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.datadog.InstallDeviceIdProvider
import com.ua.rensatix.common.service.ShopFirebaseMessagingService
import com.ua.rensatix.common.service.ShopStartupJobIntentService
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.copyToClipboard
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentDeveloperToolsBinding
import com.ua.rensatix.developer.cms.ui.CmsBatchActivity
import com.ua.rensatix.social.ui.SocialShoppingGridActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.system.exitProcess
import timber.log.Timber
import app.auth.storage.AuthErrorEvent
import app.auth.storage.EventBus

class DeveloperToolsFragment : Fragment(R.layout.fragment_developer_tools) {

    @Inject
    lateinit var persistentPreferenceManager: ShopPersistentPreferenceManager

    @Inject
    lateinit var identityManager: IdentityManager

    @Inject
    lateinit var sfmcManager: SFMCManager

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    internal var _binding: FragmentDeveloperToolsBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView. Any access outside that window throws a
     * NullPointerException from !!.
     */
    internal val binding: FragmentDeveloperToolsBinding get() = _binding!!

    private val isNotReleaseBuild = !"".startsWith("release")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen in onAttach, before onViewCreated reads any of the lateinit
        // managers. Otherwise the first access throws UninitializedPropertyAccessException.
        ShopApplication.getApplicationInstance().component().inject(this)
    }

    override fun onDestroyView() {
        // The binding is dropped before super so that the view hierarchy is not held once the view
        // is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentBinding = FragmentDeveloperToolsBinding.bind(view)
        // The binding is assigned through this call, and everything below reads binding. It must
        // stay first, or the non-null getter throws.
        DeveloperToolsFragmentOnViewCreatedClosure2(this).set(fragmentBinding)

        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        setupEnvironmentOptions()

        binding.currentFeature.setOnClickListener {
            findSafeNavController(R.id.developer_tools)?.navigate(DeveloperToolsFragmentDirections.toOktaTestFragment())
        }

        binding.invalidateBearerToken.setOnClickListener {
            // Posting an auth error event with a dummy token lets anything subscribed to
            // AuthErrorEvent run its invalid-token handling without a real expiry.
            EventBus.instance.cache(AuthErrorEvent("Not a bearer token", "", ""))
            Toast.makeText(it.context, "Bearer Token Invalidated", Toast.LENGTH_SHORT).show()
        }

        binding.scene7IsProd.isChecked = ImageRequestFactory.Config.ProductionMode.isProduction()
        binding.scene7IsProd.setOnCheckedChangeListener { _, isChecked ->
            ImageRequestFactory.Config.ProductionMode.setProduction(isChecked)
        }

        setupCmsEnvironmentOptions()
        setupCoreMediaCmsEnvironmentOptions()
        setupConstructorSearchEnvironmentOptions()
        setupConstructorBrowseEnvironmentOptions()
        setupCmsConfigAccessibility()
        setupAdobeTargetSettings()
        setupPersonalizationSwitch()

        binding.socialShoppingGrid.setOnClickListener {
            activity?.also {
                startActivity(Intent(it, SocialShoppingGridActivity::class.java))
            }
        }

        binding.resetOnboardingVideo.setOnClickListener {
            resetOnboardingFlow()
        }

        hideBrowseMerchZonesToggle()

        setupPromptOptions()

        binding.browseMerchZones.setOnClickListener {
            toggleBrowseMerchZones()
        }

        binding.setLastLaunchDayToMinus60.setOnClickListener {
            setupLastLaunchTimeMinus60()
        }

        binding.setLastLaunchDayToMinus90.setOnClickListener {
            setupLastLaunchTimeMinus90()
        }

        setupPushNotifData()

        binding.deviceId.text = InstallDeviceIdProvider.deviceId
        binding.dataDogDeviceIdShare.setOnClickListener {
            it.context.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_TEXT, InstallDeviceIdProvider.deviceId)
                        .setType("text/plain"),
                    InstallDeviceIdProvider.deviceId
                )
            )
        }

        binding.traceabilityShare.setOnClickListener {
            findSafeNavController(R.id.developer_tools)?.navigate(DeveloperToolsFragmentDirections.toTraceabilityDetails())

            // A throwaway exception is recorded so that sendUnsentReports has something to upload.
            // This pushes any queued crash reports for the device at once.
            Firebase.crashlytics.recordException(CrashlyticsDummyException())
            Firebase.crashlytics.sendUnsentReports()

            Timber.d("DeveloperToolsFragment.traceabilityShare: sent crashlytics reports")
        }

        binding.sfmcClearTags.setOnClickListener { clickView ->
            AlertDialog.Builder(clickView.context)
                .setTitle("Clear Tags")
                .setMessage(
                    clickView.resources.getString(
                        R.string.pre_clear_tags_message,
                        preferenceManager.sfmcEnvironmentOverride?.name ?: ""
                    )
                )
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    MarketingCloudSdk.getInstance()?.registrationManager?.edit()?.clearTags()?.commit()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .create()
                .show()
        }
    }

    private fun setupPersonalizationSwitch() {
        if ("".startsWith("release")) {
            binding.personalizationSwitch.visibility = View.GONE
            return
        }

        binding.personalizationSwitch.isChecked = preferenceManager.personalizationPreference
        binding.personalizationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showSnackBarMessage("Personalization is ON")
                preferenceManager.personalizationPreference = true
            } else {
                showSnackBarMessage("Personalization is OFF")
                preferenceManager.personalizationPreference = false
            }
        }
    }

    private fun setupCoreMediaCmsEnvironmentOptions() {
        setUpCoreMediaExternalPageId()
        val coreMediaEnvironmentSelection = binding.coremediaCmsEnvironmentSelection
        val currentCmsEnv = preferenceManager.coreMediaCmsEnvironmentPreviewDate
        // Preview mode is inferred only from a stored, non-blank preview date. There is no
        // separate flag, so clearing the date is what returns the selector to publish.
        val isPreviewChecked = (currentCmsEnv != null && currentCmsEnv.isNotBlank())
        binding.coremediaEnvironmentDate.visibility = if (isPreviewChecked) View.VISIBLE else View.GONE

        preferenceManager.coreMediaCmsEnvironmentPreviewDate?.apply {
            binding.coremediaEnvironmentDate.text = this
        }

        coreMediaEnvironmentSelection.check(
            if (isPreviewChecked) R.id.coremedia_environment_preview
            else R.id.coremedia_environment_publish
        )

        val currentCheckedId = coreMediaEnvironmentSelection.checkedRadioButtonId
        setupCoreMediaPreviewState(currentCheckedId, coreMediaEnvironmentSelection)

        coreMediaEnvironmentSelection.setOnCheckedChangeListener { radioGroup, checkedId ->
            Timber.d("coreMediaEnvironmentSelection.onCheckedChangedListener: $checkedId, ${coreMediaEnvironmentSelection.checkedRadioButtonId}")
            if (checkedId == R.id.coremedia_environment_publish) {
                binding.coremediaEnvironmentDate.visibility = View.GONE
                // currentCheckedId is captured once, when the listener is set up. Re-selecting the
                // button that was active on entry therefore skips the restart dialog, even if the
                // group was changed and changed back in between.
                if (checkedId != currentCheckedId) {
                    makeChangesAndRestart(
                        DeveloperToolsFragmentSetupCoreMediaCmsEnvironmentOptionsClosure1x2x1(this),
                        DeveloperToolsFragmentSetupCoreMediaCmsEnvironmentOptionsClosure1x2x2(
                            coreMediaEnvironmentSelection,
                            currentCheckedId
                        )
                    )
                }
            } else if (checkedId == R.id.coremedia_environment_preview) {
                binding.coremediaEnvironmentDate.visibility = View.VISIBLE
                // Choosing preview does not apply anything by itself. It only re-arms the date
                // field, and the restart happens only once a date is picked in the dialog.
                setupCoreMediaPreviewState(currentCheckedId, radioGroup)

            } else {
                throw IllegalArgumentException("Invalid CoreMedia Environment: $checkedId")
            }
        }
    }

    private fun setupCoreMediaPreviewState(
        currentCheckedId: Int,
        coreMediaEnvironmentSelection: View
    ) {
        // The pattern, the US locale and the GMT zone must stay identical to the stored preview
        // date format. The same formatter parses the saved text back, and a mismatch makes parse
        // throw when the date field is clicked.
        val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        // This calendar is shared by every click on the date field. A picked date therefore
        // becomes the default for the next picker, even if the restart is cancelled.
        val calendar = Calendar.getInstance()

        binding.coremediaEnvironmentDate.setOnClickListener {
            val currentPreviewDateText: String = preferenceManager.coreMediaCmsEnvironmentPreviewDate ?: ""
            if (currentPreviewDateText.isNotEmpty()) {
                // A stored date that parses seeds the picker. An empty preference leaves the
                // calendar at today.
                simpleDateFormat.parse(currentPreviewDateText)?.let { parsedDate ->
                    calendar.time = parsedDate
                }
                binding.coremediaEnvironmentDate.text = currentPreviewDateText
            }
            context?.apply {
                val dateSetListener = DatePickerDialog(
                    this,
                    null,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    setOnDateSetListener { _, year, month, dayOfMonth ->
                        calendar.set(year, month, dayOfMonth)
                        val dateString = simpleDateFormat.format(calendar.time)
                        binding.coremediaEnvironmentDate.text = dateString

                        makeChangesAndRestart(
                            DeveloperToolsFragmentSetupCoreMediaPreviewStateClosure1x2x1x1x1(
                                this@DeveloperToolsFragment,
                                dateString
                            ),
                            DeveloperToolsFragmentSetupCoreMediaPreviewStateClosure1x2x1x1x2(
                                coreMediaEnvironmentSelection,
                                currentCheckedId,
                                this@DeveloperToolsFragment
                            )
                        )
                    }
                    // Backing out of the picker re-checks the button that was active on entry.
                    // This keeps the radio group in step with the preference that is still stored.
                    setOnCancelListener {
                        coreMediaEnvironmentSelection.findViewById<AppCompatRadioButton>(currentCheckedId).isChecked =
                            true
                    }
                }

                dateSetListener.show()
            }
        }
    }

    private fun setupConstructorSearchEnvironmentOptions() {
        val constructorSearchEnvironmentSelection = binding.constructorSearchEnvironmentSelection
        val currentConstructorSearchEnv = preferenceManager.constructorSearchEnvironment
        // Only "external", "uacapi" and "constructor" are accepted. Any other stored value throws
        // here, while the view is being created, so the screen cannot open until the preference is
        // corrected.
        constructorSearchEnvironmentSelection.check(
            when (currentConstructorSearchEnv) {
                "external" -> R.id.constructor_search_environment_external
                "uacapi" -> R.id.constructor_search_environment_uacapi
                "constructor" -> R.id.constructor_search_environment_const
                else -> throw IllegalArgumentException("Invalid Constructor Search Environment: $currentConstructorSearchEnv")
            }
        )

        // The id is captured after check() has run, so it reflects the stored preference. A later
        // selection of the same id is treated as no change.
        val currentCheckedId = constructorSearchEnvironmentSelection.checkedRadioButtonId
        constructorSearchEnvironmentSelection.setOnCheckedChangeListener { _, checkedId ->
            Timber.d("constructorSearchEnvironmentSelection.onCheckedChangedListener: $checkedId, $currentCheckedId")
            val mappedConstructorSearchEnv = when (checkedId) {
                R.id.constructor_search_environment_external -> "external"
                R.id.constructor_search_environment_uacapi -> "uacapi"
                R.id.constructor_search_environment_const -> "constructor"
                else -> throw IllegalArgumentException("Invalid Constructor Search Environment Selected: $checkedId")
            }
            // Selecting the already-stored option does nothing. Any other option asks for a
            // restart, and the dialog cannot be dismissed by tapping outside, so the user must
            // choose OK or Cancel.
            if (checkedId != currentCheckedId) {
                activity?.let { activity ->
                    AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(R.string.dialog_title_restart)
                        .setMessage(R.string.dialog_message_restart)
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.cancel) { _, _ ->
                            constructorSearchEnvironmentSelection.findViewById<AppCompatRadioButton>(
                                currentCheckedId
                            ).isChecked = true
                        }
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            preferenceManager.constructorSearchEnvironment = mappedConstructorSearchEnv
                            // Startup and messaging services are stopped before the reset and the
                            // process exit. This keeps them from running against the old
                            // environment while the state is cleared.
                            stopStartupServices()
                            // Reset onboarding state
                            preferenceManager.resetOnboardingState()
                            // Reset app state
                            identityManager.resetAppState()
                            // Finish all activities in the current task and force an application shutdown
                            ActivityCompat.finishAffinity(activity)
                            // exitProcess(0) kills the process right after finishAffinity, so the
                            // new constructor search value is read only by the next cold start.
                            // Anything that must persist has to be written before this line,
                            // because nothing after it runs.
                            exitProcess(0)
                        }.show()
                }
            }
        }
    }

    private fun setupConstructorBrowseEnvironmentOptions() {
        val constructorBrowseEnvironmentSelection = binding.constructorBrowseEnvironmentSelection
        val currentConstructorBrowseEnv = preferenceManager.constructorBrowseEnvironment
        // Same mapping and failure rule as the search selector, but read from and written to the
        // browse preference.
        constructorBrowseEnvironmentSelection.check(
            when (currentConstructorBrowseEnv) {
                "external" -> R.id.constructor_browse_environment_external
                "uacapi" -> R.id.constructor_browse_environment_uacapi
                "constructor" -> R.id.constructor_browse_environment_const
                else -> throw IllegalArgumentException("Invalid Constructor Browse Environment: $currentConstructorBrowseEnv")
            }
        )

        val currentCheckedId = constructorBrowseEnvironmentSelection.checkedRadioButtonId
        constructorBrowseEnvironmentSelection.setOnCheckedChangeListener { _, checkedId ->
            Timber.d("constructorBrowseEnvironmentSelection.onCheckedChangedListener: $checkedId, $currentCheckedId")
            val mappedConstructorBrowseEnv = when (checkedId) {
                R.id.constructor_browse_environment_external -> "external"
                R.id.constructor_browse_environment_uacapi -> "uacapi"
                R.id.constructor_browse_environment_const -> "constructor"
                else -> throw IllegalArgumentException("Invalid Constructor Browse Environment Selected: $checkedId")
            }
            // Only a real change opens the non-cancelable restart dialog. Cancel puts the check
            // back on the button that was active on entry.
            if (checkedId != currentCheckedId) {
                activity?.let { activity ->
                    AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(R.string.dialog_title_restart)
                        .setMessage(R.string.dialog_message_restart)
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.cancel) { _, _ ->
                            constructorBrowseEnvironmentSelection.findViewById<AppCompatRadioButton>(
                                currentCheckedId
                            ).isChecked = true
                        }
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            preferenceManager.constructorBrowseEnvironment = mappedConstructorBrowseEnv
                            stopStartupServices()
                            // Reset onboarding state
                            preferenceManager.resetOnboardingState()
                            // Reset app state
                            identityManager.resetAppState()
                            // Finish all activities in the current task and force an application shutdown
                            ActivityCompat.finishAffinity(activity)
                            // Same shutdown order as the search selector: the preference is
                            // written first, then services are stopped, state is reset, activities
                            // are finished, and the process exits. Nothing after exitProcess runs.
                            exitProcess(0)
                        }.show()
                }
            }
        }
    }

    private fun setupDisplayCountEditTexts() {
        binding.reonboardingDisplayCount.apply {
            setLabel(getString(R.string.reonboarding_prompt_display_count))
            displayText("${preferenceManager.reonboardingPromptDisplayCount}")
            // Both the done button and the IME done action go through the same update, so the
            // rules for empty input and parsing apply to either path.
            setDoneClickListener {
                updateReonboardingDisplayCount()
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updateReonboardingDisplayCount()
                    true
                } else {
                    false
                }
            }
        }

        binding.pushNotifPromptDisplayCount.apply {
            setLabel(getString(R.string.push_notif_prompt_display_count))
            displayText("${preferenceManager.pushNotifPromptDisplayCount}")
            setDoneClickListener {
                updatePushNotifDisplayCount()
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updatePushNotifDisplayCount()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupFavoritesPromptDisplayCount() {
        binding.savedItemsPromptDisplayCount.apply {
            setLabel(getString(R.string.saved_items_display_count))
            displayText("${preferenceManager.savedItemsPromptDisplayCount}")
            setDoneClickListener {
                updateFavoritesPromptDisplayCount()
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updateFavoritesPromptDisplayCount()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupLocationPromptDisplayCount() {
        binding.locationPromptDisplayCount.apply {
            setLabel(getString(R.string.location_display_count))
            displayText("${preferenceManager.locationPromptDisplayCount}")
            setDoneClickListener {
                updateLocationPromptDisplayCount()
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updateLocationPromptDisplayCount()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupAppLaunchCountEditText() {
        binding.reOnboardingAppFreshLaunchCount.apply {
            setLabel(getString(R.string.app_fresh_launch_count))
            displayText("${preferenceManager.getAppLaunchCount()}")
            setDoneClickListener {
                updateAppFreshLaunchCount()
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updateAppFreshLaunchCount()
                    true
                } else {
                    false
                }
            }
        }

        binding.pushNotifAppLaunchCount.apply {
            setLabel(getString(R.string.push_notif_app_launch_count))
            displayText("${preferenceManager.pushNotifAppLaunchCount}")
            setDoneClickListener {
                updatePushNotifAppFreshLaunchCount()
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updatePushNotifAppFreshLaunchCount()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupRepromptCycleCount() {
        binding.repromptCycleCount.apply {
            setLabel(getString(R.string.reprompt_cycle_count))
            displayText("${preferenceManager.repromptCycleCount}")
            setDoneClickListener {
                updateRepromptCycleCount()
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updateRepromptCycleCount()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun makeChangesAndRestart(
        onOk: () -> Unit,
        onCancel: () -> Unit
    ) {
        ArmourDialog.show(
            context as MainActivity,
            getString(R.string.dialog_title_restart),
            getString(R.string.dialog_message_restart),
            true,
            DeveloperToolsFragmentMakeChangesAndRestartClosure(onOk, this),
            DeveloperToolsFragmentMakeChangesAndRestartClosure2(onCancel),
            null,
            null,
            false
        )
    }

    private fun goToAdobeSettingsScreen() {
        val mainActivity = context as MainActivity
        startActivity(Intent(mainActivity, AdobeSettingsActivity::class.java))
    }

    private fun setupEnvironmentOptions() {
        val environmentSelection = binding.environmentSelection
        val currentUacapiEnv = preferenceManager.appEnvironment
        // This when has no else branch, so every ShopEnvironmentEnum value needs a radio button
        // here. A new enum constant will not compile until it is added.
        val lastSelectedEnvironment = when (currentUacapiEnv) {
            ShopEnvironmentEnum.PROD -> R.id.environment_prod
            ShopEnvironmentEnum.STAGING -> R.id.environment_stag
            ShopEnvironmentEnum.INTEG -> R.id.environment_integ
            ShopEnvironmentEnum.LOAD_TEST -> R.id.environment_load_test
            ShopEnvironmentEnum.OMS -> R.id.environment_oms
            ShopEnvironmentEnum.OTHER -> R.id.environment_other
        }

        environmentSelection.check(lastSelectedEnvironment)

        val otherEnv = binding.environmentOther
        otherEnv.visibility = if (isNotReleaseBuild) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val otherUacapiUrl = binding.otherUacapiUrl

        otherUacapiUrl.visibility = if (isNotReleaseBuild) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val otherEnvUrl = binding.otherEnvUrl
        otherEnvUrl.setText(preferenceManager.uacapiBaseUrl ?: "")
        // Before restarting, the URL goes through three checks: it must be non-empty, it must
        // differ from the current base URL, and it must be https. Each rejection re-checks the
        // last stored environment and explains why in a snackbar.
        otherEnvUrl.setOnEditorActionListener { textView, actionId, _ ->
            val handled = actionId == EditorInfo.IME_ACTION_DONE
            val newUrl = binding.otherEnvUrl.text?.toString() ?: ""
            activity?.apply {
                dismissKeyboard(this)
            }
            when {
                newUrl.isEmpty() -> {
                    binding.environmentSelection.check(lastSelectedEnvironment)
                    showSnackBarMessage("URL must not be empty.")
                }
                newUrl == preferenceManager.uacapiBaseUrl -> {
                    binding.environmentSelection.check(lastSelectedEnvironment)
                    showSnackBarMessage("Matches current E-Comm environment URL.")
                }
                !URLUtil.isHttpsUrl(newUrl) -> {
                    binding.environmentSelection.check(lastSelectedEnvironment)
                    showSnackBarMessage(textView.resources.getString(R.string.invalid_base_url_msg))
                }
                else -> {
                    makeChangesAndRestart(
                        DeveloperToolsFragmentSetupEnvironmentOptionsClosure1x1x1x1x1(this, binding),
                        DeveloperToolsFragmentSetupEnvironmentOptionsClosure1x1x1x1x2
                    )
                }
            }
            // The listener returns true only for IME_ACTION_DONE, yet validation runs for every
            // editor action it receives.
            handled
        }

        environmentSelection.setOnCheckedChangeListener { _, checkedId ->
            Timber.d("environmentSelection.onCheckedChangedListener: ${environmentSelection.checkedRadioButtonId}, $checkedId")
            // Any new selection first reverts the URL field to the stored base URL and hides it.
            // Unsaved text is dropped unless "other" is chosen again.
            otherEnvUrl.setText(preferenceManager.uacapiBaseUrl)
            otherEnvUrl.visibility = View.GONE

            val mappedEnv: ShopEnvironmentEnum = when (checkedId) {
                R.id.environment_prod -> ShopEnvironmentEnum.PROD
                R.id.environment_stag -> ShopEnvironmentEnum.STAGING
                R.id.environment_integ -> ShopEnvironmentEnum.INTEG
                R.id.environment_load_test -> ShopEnvironmentEnum.LOAD_TEST
                R.id.environment_oms -> ShopEnvironmentEnum.OMS
                // Choosing "other" does not restart anything. It only reveals the URL field, and
                // the restart is triggered later when a valid URL is submitted from the keyboard.
                R.id.environment_other -> {
                    otherEnvUrl.visibility = View.VISIBLE
                    return@setOnCheckedChangeListener
                }
                else -> throw IllegalArgumentException("Invalid UACAPI Environment Selected: $checkedId")
            }

            // Re-selecting the environment that was active on entry skips the restart dialog.
            if (checkedId != lastSelectedEnvironment) {
                makeChangesAndRestart(
                    DeveloperToolsFragmentSetupEnvironmentOptionsClosure1x2x1(this, mappedEnv),
                    DeveloperToolsFragmentSetupEnvironmentOptionsClosure1x2x2(binding, lastSelectedEnvironment)
                )
            }
        }
    }

    private fun setUpCoreMediaExternalPageId() {
        binding.coremediaExternalId.apply {
            visibility = View.GONE
            setOnClickListener {
                val navController = findSafeNavController(R.id.developer_tools)
                navController?.navigate(DeveloperToolsFragmentDirections.toCoreMediaSettings())
            }
        }
    }

    private fun setupAdobeTargetSettings() {
        binding.adobeSettings.setOnClickListener {
            goToAdobeSettingsScreen()
        }
    }

    /**
     * The SFMC section is shown only once a Marketing Cloud device id has been stored. Without
     * one, the whole block is hidden and Unit is returned instead of the id.
     */
    private fun setupPushNotifData(): Any {
        val promptDeviceId = preferenceManager.salesForceMarketCloudDeviceId

        return if (promptDeviceId != null) {
            // The when lists only MC2_PROD and MC2_DEV. A new SFMCEnvironment value has to be
            // mapped to a button here before this compiles.
            val lastSelectedEnvironment = when (preferenceManager.sfmcEnvironmentOverride) {
                SFMCEnvironment.MC2_PROD -> R.id.sfmc_environment_mc2_prod
                SFMCEnvironment.MC2_DEV -> R.id.sfmc_environment_mc2_qa
            }
            val environmentSelection = binding.sfmcEnvironmentGroup
            environmentSelection.check(lastSelectedEnvironment)
            environmentSelection.setOnCheckedChangeListener { _, checkedId ->
                val newEnvironment = when (checkedId) {
                    R.id.sfmc_environment_mc2_prod -> SFMCEnvironment.MC2_PROD
                    R.id.sfmc_environment_mc2_qa -> SFMCEnvironment.MC2_DEV
                    else -> throw IllegalArgumentException("Invalid SFMC Environment Selected: $checkedId")
                }
                // The selection is compared with the stored override rather than the captured id.
                // Re-picking the active environment never prompts.
                if (preferenceManager.sfmcEnvironmentOverride != newEnvironment) {
                    makeChangesAndRestart(
                        DeveloperToolsFragmentSetupPushNotifDataClosure1x1x1x1(newEnvironment, this),
                        DeveloperToolsFragmentSetupPushNotifDataClosure1x1x1x2(binding, lastSelectedEnvironment)
                    )
                }
            }

            binding.sfmcDeviceId.text = promptDeviceId
            binding.sfmcDeviceIdCopy.setOnClickListener {
                activity?.also { activity ->
                    activity.copyToClipboard(
                        label = "SalesForce Marketing Cloud Device ID",
                        text = promptDeviceId
                    )
                }
                showSnackBarMessage("Device ID has been copied to the clipboard")
            }

            binding.sfmcTagsCopy.setOnClickListener {
                sfmcManager.getSavedTags()
                    .map(DeveloperToolsFragmentSetupPushNotifDataClosure1x1x3x1)
                    .subscribe(
                        DeveloperToolsFragmentSetupPushNotifDataClosure1x1x3x2(this@DeveloperToolsFragment),
                        DeveloperToolsFragmentSetupPushNotifDataClosure1x1x3x3
                    )
            }
            promptDeviceId
        } else {
            val sfmcData = binding.sfmcData
            sfmcData.visibility = View.GONE
            Unit
        }
    }

    private fun setupCloudCmsBatch() {
        if (isNotReleaseBuild) {
            val currentCloudCmsPreferences = preferenceManager.cloudCmsPreferences
            if (currentCloudCmsPreferences?.branchId != null) {
                binding.cloudCmsBatch.text = String.format(
                    resources.getString(R.string.cloud_cms_batch),
                    currentCloudCmsPreferences.batchTitle
                )
            } else {
                binding.cloudCmsBatch.text = String.format(
                    resources.getString(R.string.cloud_cms_batch),
                    resources.getString(R.string.cms_batch_master_branch)
                )
            }
            binding.cloudCmsBatch.setOnClickListener {
                goToCmsBatchScreen()
            }
        } else {
            binding.cloudCmsBatch.visibility = View.GONE
        }
    }

    private fun goToCmsBatchScreen() {
        val mainActivity = context as MainActivity
        startActivity(Intent(mainActivity, CmsBatchActivity::class.java))
    }

    private fun setupCmsConfigAccessibility() {
        if (isNotReleaseBuild) {
            setupCloudCmsBatch()
        } else {
            binding.cloudCmsEnvironment.visibility = View.GONE
            binding.cloudCmsBatch.visibility = View.GONE
            binding.cmsEnvDivider.visibility = View.GONE
            binding.cloudCmsEnvironmentSelection.visibility = View.GONE
        }
    }

    private fun setupCmsEnvironmentOptions() {
        if ("".startsWith("release")) {
            return
        }
        val currentCmsEnv = preferenceManager.cloudCmsEnvironment
        // Only the staging and prod CMS values select a button. Any other stored value leaves the
        // group unchecked and lastSelectedCmsEnvironment at 0.
        if (ContentEnvironmentEnum.STAGING.cmsEnv == currentCmsEnv) {
            lastSelectedCmsEnvironment = R.id.cms_environment_stag
            binding.cloudCmsEnvironmentSelection.check(lastSelectedCmsEnvironment)
        } else if (ContentEnvironmentEnum.PROD.cmsEnv == currentCmsEnv) {
            lastSelectedCmsEnvironment = R.id.cms_environment_prod
            binding.cloudCmsEnvironmentSelection.check(lastSelectedCmsEnvironment)
        }
        binding.cmsEnvironmentProd.setOnClickListener {
            val tempEnv = ContentEnvironmentEnum.PROD
            // Clicking the environment that is already stored returns early, so no restart dialog
            // appears.
            if (tempEnv.cmsEnv == preferenceManager.cloudCmsEnvironment) {
                return@setOnClickListener
            }
            lastSelectedCmsEnvironment = R.id.cms_environment_prod
            updateCmsEnvironment(tempEnv)
        }
        binding.cmsEnvironmentStag.setOnClickListener {
            val tempEnv = ContentEnvironmentEnum.STAGING
            if (tempEnv.cmsEnv == preferenceManager.cloudCmsEnvironment) {
                return@setOnClickListener
            }
            lastSelectedCmsEnvironment = R.id.cms_environment_stag
            updateCmsEnvironment(tempEnv)
        }
    }

    private fun setupPromptOptions() {
        if ("".startsWith("release")) {
            binding.locationDivider.visibility = View.GONE
            binding.titleLocationPrompt.visibility = View.GONE
            binding.locationPromptDisplayCount.visibility = View.GONE
            binding.savedItemsDivider.visibility = View.GONE
            binding.titleSavedItemsPrompt.visibility = View.GONE
            binding.savedItemsPromptDisplayCount.visibility = View.GONE
            binding.pushNotifDivider.visibility = View.GONE
            binding.titlePushNotifPrompt.visibility = View.GONE
            binding.pushNotifPromptDisplayCount.visibility = View.GONE
            binding.pushNotifAppLaunchCount.visibility = View.GONE
            binding.setLastLaunchDayToMinus60.visibility = View.GONE
            binding.repromptDivider.visibility = View.GONE
            binding.setLastLaunchDayToMinus31.visibility = View.GONE
            binding.setLastRepromptCycleDayToMinus90.visibility = View.GONE
            binding.titleReprompt.visibility = View.GONE
            binding.repromptCycleCount.visibility = View.GONE
            return
        }
        setupDisplayCountEditTexts()
        setupAppLaunchCountEditText()
        setupLocationPromptDisplayCount()
        setupFavoritesPromptDisplayCount()
        setupRepromptCycleCount()
    }

    private fun hideBrowseMerchZonesToggle() {
        if ("".startsWith("release")) {
            Timber.i("Disabling Browse Merch. Zones display toggle")
            binding.browseMerchZones.visibility = View.GONE
        }
    }

    private fun toggleBrowseMerchZones() {
        if (preferenceManager.hideBrowseMerchZones()) {
            preferenceManager.setHideBrowseMerchZones(false)
            showSnackBarMessage("Categories Merch. Zones will be displayed")
        } else {
            preferenceManager.setHideBrowseMerchZones(true)
            showSnackBarMessage("Categories Merch. Zones will be hidden")
        }
    }

    private fun setupLastLaunchTimeMinus60() {
        val currentTime = Date()
        // 60 days in milliseconds
        val newTime = Date(
            currentTime.time - 5184000000L
        )
        // Only the stored launch time moves back. Launch counters are left as they are, so
        // time-based and count-based prompt rules can be tested separately.
        preferenceManager.currentAppLaunchTime = newTime
        showSnackBarMessage("Last launch date set to T-60 days.")
    }

    private fun setupLastLaunchTimeMinus90() {
        val currentTime = Date()
        // 90 days in milliseconds
        val newTime = Date(
            currentTime.time - 7776000000L
        )
        preferenceManager.currentAppLaunchTime = newTime
        showSnackBarMessage("Last launch date set to T-90 days.")
    }

    private fun updateFavoritesPromptDisplayCount() {
        activity?.apply { dismissKeyboard(this) }
        // Empty input is treated as "no change", and the field is refilled with the stored count.
        if (binding.savedItemsPromptDisplayCount.text.isEmpty()) {
            binding.savedItemsPromptDisplayCount.displayText("${preferenceManager.savedItemsPromptDisplayCount}")
        } else {
            val newCount = binding.savedItemsPromptDisplayCount.text
            // toInt throws NumberFormatException for non-numeric or out-of-range text, such as
            // anything above 2,147,483,647. Only empty input falls back to showing the stored
            // value.
            preferenceManager.savedItemsPromptDisplayCount = newCount.toInt()
            showSnackBarMessage("Favorites prompt display count set to $newCount")
        }
    }

    private fun updateAppFreshLaunchCount() {
        activity?.apply { dismissKeyboard(this) }
        if (binding.reOnboardingAppFreshLaunchCount.text.isEmpty()) {
            binding.reOnboardingAppFreshLaunchCount.displayText("${preferenceManager.getAppLaunchCount()}")
        } else {
            val newCount = binding.reOnboardingAppFreshLaunchCount.text
            preferenceManager.setAppLaunchCount(newCount.toInt())
            showSnackBarMessage("App fresh launch count set to $newCount")
        }
    }

    private fun updatePushNotifAppFreshLaunchCount() {
        activity?.apply { dismissKeyboard(this) }
        if (binding.pushNotifAppLaunchCount.text.isEmpty()) {
            binding.pushNotifAppLaunchCount.displayText("${preferenceManager.pushNotifAppLaunchCount}")
        } else {
            val newCount = binding.pushNotifAppLaunchCount.text
            preferenceManager.pushNotifAppLaunchCount = newCount.toInt()
            showSnackBarMessage("Push Notif. App launch count set to $newCount")
        }
    }

    private fun updateLocationPromptDisplayCount() {
        activity?.apply { dismissKeyboard(this) }
        if (binding.locationPromptDisplayCount.text.isEmpty()) {
            binding.locationPromptDisplayCount.displayText("${preferenceManager.locationPromptDisplayCount}")
        } else {
            val newCount = binding.locationPromptDisplayCount.text
            preferenceManager.locationPromptDisplayCount = newCount.toInt()
            showSnackBarMessage("Location prompt display count set to $newCount")
        }
    }

    private fun updatePushNotifDisplayCount() {
        activity?.apply { dismissKeyboard(this) }
        if (binding.pushNotifPromptDisplayCount.text.isEmpty()) {
            binding.pushNotifPromptDisplayCount.displayText("${preferenceManager.pushNotifPromptDisplayCount}")
        } else {
            val newCount = binding.pushNotifPromptDisplayCount.text
            preferenceManager.pushNotifPromptDisplayCount = newCount.toInt()
            showSnackBarMessage("Push notif. prompt display count set to $newCount")
        }
    }

    private fun updateReonboardingDisplayCount() {
        activity?.apply { dismissKeyboard(this) }
        if (binding.reonboardingDisplayCount.text.isEmpty()) {
            binding.reonboardingDisplayCount.displayText("${preferenceManager.reonboardingPromptDisplayCount}")
        } else {
            val newCount = binding.reonboardingDisplayCount.text
            preferenceManager.reonboardingPromptDisplayCount = newCount.toInt()
            showSnackBarMessage("Re-onboarding prompt display count set to $newCount")
        }
    }

    private fun updateRepromptCycleCount() {
        activity?.apply { dismissKeyboard(this) }
        if (binding.repromptCycleCount.text.isEmpty()) {
            binding.repromptCycleCount.displayText("${preferenceManager.repromptCycleCount}")
        } else {
            val newCount = binding.repromptCycleCount.text
            preferenceManager.repromptCycleCount = newCount.toInt()
            // One entered value is written to the cycle count and to all three prompt iteration
            // counters. Entering 3, for example, sets all four to 3.
            preferenceManager.onboardingPromptIteration = newCount.toInt()
            preferenceManager.pushNotifPromptIteration = newCount.toInt()
            preferenceManager.locationPromptIteration = newCount.toInt()
            showSnackBarMessage("Reprompt cycle count set to $newCount")
        }
    }

    private fun updateCmsEnvironment(environment: ContentEnvironmentEnum) {
        ArmourDialog.show(
            context as MainActivity,
            getString(R.string.dialog_title_restart),
            getString(R.string.dialog_message_restart),
            true,
            DeveloperToolsFragmentUpdateCmsEnvironmentClosure(environment, this),
            object : ArmourDialog.CancelClickListener {
                override fun cancelClicked() {
                    activity?.apply { dismissKeyboard(this) }
                    // On cancel, the check is restored from the stored preference rather than the
                    // click. A value that matches neither environment leaves the radio group as
                    // the user left it.
                    when (preferenceManager.cloudCmsEnvironment) {
                        ContentEnvironmentEnum.PROD.cmsEnv -> {
                            lastSelectedCmsEnvironment = R.id.cms_environment_prod
                            binding.cmsEnvironmentProd.isChecked = true
                            return
                        }
                        ContentEnvironmentEnum.STAGING.cmsEnv -> {
                            lastSelectedCmsEnvironment = R.id.cms_environment_stag
                            binding.cmsEnvironmentStag.isChecked = true
                            return
                        }
                        else -> {
                            return
                        }
                    }
                }
            },
            null,
            null,
            false
        )
    }

    private fun resetOnboardingFlow() {
        ArmourDialog.show(
            context as MainActivity,
            getString(R.string.dialog_title_restart),
            getString(R.string.dialog_message_restart),
            true,
            object : ArmourDialog.OkClickListener {
                override fun okClicked() {
                    Timber.i("Resetting on-boarding video")
                    // Reset onboarding state
                    preferenceManager.resetOnboardingState()
                    // Reset app state
                    identityManager.resetAppState()
                    // Finish all activities in the current task and restart the app
                    this@DeveloperToolsFragment.activity?.apply {
                        // Activities are finished before restartApp. That call still casts the
                        // fragment's context, so it assumes the fragment is still attached to
                        // MainActivity at this point.
                        ActivityCompat.finishAffinity(this)
                    }
                    ShopUtils.restartApp(this@DeveloperToolsFragment.context as MainActivity)
                }
            }
        )
    }

    /**
     * 0 means no CMS environment button has been recorded yet. It stays 0 when the stored CMS
     * environment is neither staging nor prod.
     */
    private var lastSelectedCmsEnvironment = 0

    /**
     * Returns null and shows nothing when the fragment has no view, for example if a callback
     * arrives after onDestroyView.
     */
    fun showSnackBarMessage(message: String): View? = view?.apply parentView@{
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
            setTextColor(ContextCompat.getColor(this@parentView.context, R.color.white))
            show()
        }
    }

    /**
     * Returns null without stopping anything when the fragment is detached. Callers cannot rely on
     * the services having stopped in that case.
     */
    fun stopStartupServices() = activity?.apply {
        dismissKeyboard(this)
        stopService(Intent(applicationContext, ShopStartupJobIntentService::class.java))
        stopService(Intent(applicationContext, ShopFirebaseMessagingService::class.java))
    }
}
