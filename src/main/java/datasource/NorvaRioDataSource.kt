package datasource

import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import norvario.NorvaRioInputData

interface NorvaRioDataSource {
    /**
     * A suspending call. The outcome is wrapped in ResultStatus, and the listener is passed along
     * with the input data.
     */
    suspend fun fetchCode(
        sessionTransferData: NorvaRioInputData,
        listener: ThirdPartyIdentityConnect.Listener
    ): ResultStatus<TokenToCodeData>
}
