package com.ua.rensatix.misc.ui

import butterknife.ButterKnife

import com.ua.rensatix.R

// ButterKnife looks this class up by the name "<activity>$$ViewBinder".
open class `LocationPromptActivity$$ViewBinder`<T : LocationPromptActivity> : ButterKnife.ViewBinder<T> {
    /**
     * Clears every bound field so the activity holds no views after unbinding. Later use of the !!
     * accessors would then throw.
     */
    override fun unbind(target: T) {
        target.title = null
        target.subtitle = null
        target.description = null
        target.buttonOkText = null
        target.buttonOk = null
        target.buttonCancel = null
    }

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // findRequiredView throws if an id is absent from the layout, so a missing view fails at
        // bind time rather than at first use.
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'")
        target.subtitle = finder.castView(finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'")
        target.description = finder.castView(finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'")
        target.buttonOkText = finder.castView(finder.findRequiredView(source, com.ua.zenvenix.ecomm.components.R.id.button_text, "field 'buttonOkText'"), com.ua.zenvenix.ecomm.components.R.id.button_text, "field 'buttonOkText'")
        target.buttonOk = finder.castView(finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk'"), R.id.button_ok, "field 'buttonOk'")
        // Kept as a plain View with no cast, because only click handling and visibility are used.
        target.buttonCancel = finder.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel'")
    }
}
