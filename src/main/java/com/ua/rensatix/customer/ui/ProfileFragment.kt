package com.ua.rensatix.customer.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuProvider
import androidx.core.view.addMenuProvider
import androidx.core.view.removeMenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.GenderUaCapi
import com.ua.rensatix.R
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.databinding.FragmentProfileBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Calendar

class ProfileFragment : Fragment(R.layout.fragment_profile), DatePickerDialog.OnDateSetListener {
    private var binding: FragmentProfileBinding? = null

    private val viewModel: ProfileViewModel by viewModels()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val editMenuProvider: MenuProvider = EditMenuProvider()
    private val saveMenuProvider: MenuProvider = DoneMenuProvider()

    private fun FragmentProfileBinding.displayUserData(userInfo: Customer) {
        // Without an attached context nothing is filled in, so an emission that arrives while the
        // fragment is detached is dropped.
        context?.let { context ->
            val customer = userInfo.orNull

            inputFirstName.setText(customer?.firstName)
            inputLastName.setText(customer?.lastName)
            // The birthday shows only when both the day and the month are set; otherwise the
            // field is cleared with null.
            inputBirthday.setText(
                customer?.takeIf { it.birthdayDay != null && it.birthdayMonth != null }
                    ?.let { c ->
                        context.getString(
                            R.string.day_month,
                            c.birthdayMonth,
                            c.birthdayDay
                        )
                    }
            )
            // A missing gender shows the same label as OTHER.
            inputGender.setText(getStringForGender(customer?.gender))
            inputZip.setText(customer?.postalCode)
            inputPhone.setText(customer?.phone)
            inputEmail.setText(customer?.email)
        }
    }

    @StringRes
    private fun getStringForGender(gender: GenderUaCapi?): Int {
        return when (gender) {
            GenderUaCapi.MALE -> R.string.male
            GenderUaCapi.FEMALE -> R.string.female
            GenderUaCapi.OTHER -> R.string.other
            null -> R.string.other
        }
    }

    /**
     * Email is left out of this list, so it stays read-only in edit mode too.
     */
    internal fun FragmentProfileBinding.setFieldsEnabled(enabled: Boolean) {
        inputFirstName.isEnabled = enabled
        inputLastName.isEnabled = enabled
        inputBirthday.isEnabled = enabled
        inputGender.isEnabled = enabled
        inputZip.isEnabled = enabled
        inputPhone.isEnabled = enabled
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker month is zero-based; adding 1 makes March (2) show and be stored as 3,
        // matching what displayUserData reads back.
        binding?.inputBirthday?.setText(context?.getString(R.string.day_month, month + 1, dayOfMonth))
        viewModel.onBirthdaySelected(month + 1, dayOfMonth)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()

        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentProfileBinding.bind(view).apply {

            toolbar.setupWithNavController(findNavController())
            // The edit action is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed; the providers added later on save or edit have no owner and stay until
            // removed by hand.
            toolbar.addMenuProvider(editMenuProvider, viewLifecycleOwner)

            // Each emission overwrites every field, including text the user may have typed since
            // the last emission.
            compositeDisposable.add(
                viewModel.customerObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("ProfileFragment.customerObservable: $it")

                            displayUserData(it)
                        },
                        {
                            Timber.e(it, "ProfileFragment.customerObservable:")
                        }
                    )
            )

            compositeDisposable.add(
                viewModel.inputErrorObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("ProfileFragment.inputErrorObservable: $it")

                            // Every error flag is cleared first, so an error shows only while the
                            // latest emission still reports it.
                            context?.let { context ->
                                inputFirstNameLayout.isErrorEnabled = false
                                inputLastNameLayout.isErrorEnabled = false
                                inputPhoneLayout.isErrorEnabled = false
                                inputZipLayout.isErrorEnabled = false

                                it.forEach { error ->
                                    when (error) {
                                        is FirstNameInvalid -> inputFirstNameLayout.error = context.getString(com.ua.zenvenix.ecomm.components.R.string.first_name_error_msg)

                                        is LastNameInvalid -> inputLastNameLayout.error = context.getString(com.ua.zenvenix.ecomm.components.R.string.last_name_error_msg)

                                        is PhoneInvalid -> inputPhoneLayout.error = context.getString(R.string.please_enter_your_phone)

                                        is ZipInvalid -> inputZipLayout.error = context.getString(com.ua.zenvenix.ecomm.components.R.string.address_error_zip_malformed)
                                    }
                                }
                            }
                        },
                        {
                            Timber.e(it, "ProfileFragment.inputErrorObservable:")
                        }
                    )
            )

            // afterTextChanged also runs for the setText calls in displayUserData, so loading a
            // customer reports each value back to the view model.
            inputFirstName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onFirstNameUpdated(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // no-op
                }
            })

            inputLastName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onLastNameUpdated(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // no-op
                }
            })

            inputZip.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onZipUpdated(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // no-op
                }
            })

            // The formatting watcher is added before the view-model watcher, so
            // onPhoneNumberUpdated receives the text after formatting has run.
            inputPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            inputPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onPhoneNumberUpdated(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // no-op
                }
            })

            // The popup sets the label directly as well as telling the view model, so the field
            // changes without waiting for a new customer emission.
            inputGender.setOnClickListener { v ->
                activity?.let { it.dismissKeyboard() }

                PopupMenu(v.context, v).apply {
                    inflate(R.menu.profile_gender_menu)
                    setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.male -> {
                                viewModel.onGenderUpdated(GenderUaCapi.MALE)
                                inputGender.setText(R.string.male)
                                true
                            }

                            R.id.female -> {
                                viewModel.onGenderUpdated(GenderUaCapi.FEMALE)
                                inputGender.setText(R.string.female)
                                true
                            }

                            R.id.other -> {
                                viewModel.onGenderUpdated(GenderUaCapi.OTHER)
                                inputGender.setText(R.string.other)
                                true
                            }

                            else -> false
                        }
                    }
                }
                    .show()
            }

            inputBirthday.setOnClickListener { v ->
                activity?.let { it.dismissKeyboard() }

                // The root view's context is used rather than v's; both belong to the same window.
                val context = view.context
                // the picker opens 18 years back from the current year
                val years = Calendar.getInstance().get(Calendar.YEAR) - 18
                // DatePickerDialog takes a zero-based month, so a stored month of 3 becomes 2
                // here; with no stored month the picker starts at index 1.
                val monthOfYear = viewModel.modifiedProfile.birthdayMonth?.toInt()?.minus(1) ?: 1
                val dayOfMonth = viewModel.modifiedProfile.birthdayDay?.toInt() ?: 1

                DatePickerDialog(context, this@ProfileFragment, years, monthOfYear, dayOfMonth).apply {
                    // The upper limit is the current time, so a birthday in the future cannot be
                    // picked even though the starting year is 18 years back.
                    datePicker.maxDate = System.currentTimeMillis()
                    show()
                }
            }

            // Fields start read-only; the edit menu action turns them on.
            setFieldsEnabled(false)

            // binding is published only after setup, so the menu callbacks see null until the view
            // is fully wired.
            binding = this
        }
    }

    /**
     * Shown while editing; a successful save switches the toolbar back to the edit action.
     */
    inner class DoneMenuProvider : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.profile_menu_done, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.profile_done -> {
                    // Fields are locked for the whole save; on failure they are unlocked again so
                    // the user can correct and retry.
                    binding?.setFieldsEnabled(false)

                    compositeDisposable.add(
                        viewModel.saveCustomerProfile().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                            // The loading indicator shows on subscribe and is hidden on both
                            // success and failure.
                            binding?.loadingIndicator?.visible(true)
                        }.subscribe(
                            {
                                binding?.apply {
                                    setFieldsEnabled(false)
                                    loadingIndicator.visible(false)

                                    // The done action stays on failure, so another save can be
                                    // attempted.
                                    toolbar.removeMenuProvider(this@DoneMenuProvider)
                                    toolbar.addMenuProvider(editMenuProvider)
                                }
                            },
                            {
                                binding?.apply {
                                    setFieldsEnabled(true)
                                    loadingIndicator.visible(false)
                                }

                                context?.let { context ->
                                    AlertDialog.Builder(context, R.style.AlertDialogTheme)
                                        .setMessage(R.string.generic_error)
                                        .setPositiveButton(
                                            com.ua.zenvenix.ecomm.components.R.string.armour_dialog_ok,
                                            null
                                        )
                                        .show()
                                }
                            }
                        )
                    )

                    true
                }

                else -> false
            }
        }
    }

    /**
     * Shown while fields are read-only; choosing edit turns them on and swaps in the done action.
     */
    private inner class EditMenuProvider : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.profile_menu_edit, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.profile_edit -> {
                    binding?.apply {
                        setFieldsEnabled(true)

                        toolbar.removeMenuProvider(this@EditMenuProvider)
                        toolbar.addMenuProvider(saveMenuProvider)
                    }

                    true
                }

                else -> false
            }
        }
    }
}
