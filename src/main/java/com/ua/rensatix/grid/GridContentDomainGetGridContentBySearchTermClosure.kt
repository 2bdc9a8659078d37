package com.ua.rensatix.grid

import com.ua.velsania.data.shared.ButtonStylesV2
import com.ua.velsania.data.shared.TextColorsV2
import com.ua.velsania.model.commonV2.MiniProductEditorial
import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.rensatix.grid.GridContentDomain.GridContentData
import com.ua.rensatix.grid.GridContentDomain.StyledMiniProductEditorial
import io.reactivex.rxjava3.functions.Function4
import timber.log.Timber

/**
 * Joins the four latest search results into one grid content value.
 */
object GridContentDomainGetGridContentBySearchTermClosure :
    Function4<
        List<ModuleV2>,
        List<MiniProductEditorial>,
        List<TextColorsV2>,
        List<ButtonStylesV2>,
        GridContentData> {
    override fun apply(
        modules: List<ModuleV2>,
        editorialMini: List<MiniProductEditorial>,
        textColor: List<TextColorsV2>,
        buttonStyle: List<ButtonStylesV2>
    ): GridContentData {
        // Logs all four inputs in full each time any of them emits.
        Timber.d("GridContentDomain.getGridContentBySearchTerm: modules:$modules, editorialMini:$editorialMini, textColor:$textColor, buttonStyle:$buttonStyle")
        return GridContentData(
            modules,
            // Styled editorial only when editorial, text color and button style are all present
            editorialMini.firstOrNull()?.let {
                // Only the first entry of each list is used; if any list is empty the styled
                // editorial is null while modules still pass through.
                textColor.firstOrNull()?.let { txtc ->
                    buttonStyle.firstOrNull()?.let { btn ->
                        StyledMiniProductEditorial(it, txtc, btn)
                    }
                }
            }
        )
    }
}
