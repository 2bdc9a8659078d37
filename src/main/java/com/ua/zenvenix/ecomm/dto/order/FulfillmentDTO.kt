package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * FulfillmentDTO - order fulfillment data transfer object
 */
data class FulfillmentDTO(val type: String? = null,
                          val fulfillmentStatus: String? = null,
                          val shipment: OrderShipmentDTO? = null,
                          val products: List<OrderProductDTO> = emptyList(),
                          val storeId: String? = null,
                          val storeDTO: StoreDTO? = null) : Parcelable {
    /**
     * True only for an exact, case-sensitive "BOPIS" type; a null type gives false.
     */
    val isBopis = type == "BOPIS"

    /**
     * Reads fields in exactly the order writeToParcel writes them; a leading int of 0 marks a null
     * shipment or store, and the product count precedes the products.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<OrderShipmentDTO>().createFromParcel(parcel) },
        parcel.readInt().let { size -> List(size) { parcelableCreator<OrderProductDTO>().createFromParcel(parcel) } },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { StoreDTO.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(fulfillmentStatus)
        // writeTypedObject writes a 0 for null or a 1 then the object, matching the reader's
        // readInt check.
        parcel.writeTypedObject(shipment, flags)
        // Products are written as a count followed by each item so the reader can rebuild the list
        // without nulls.
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(storeId)
        parcel.writeTypedObject(storeDTO, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentDTO> {
        override fun createFromParcel(parcel: Parcel): FulfillmentDTO {
            return FulfillmentDTO(parcel)
        }

        override fun newArray(size: Int): Array<FulfillmentDTO?> {
            return arrayOfNulls(size)
        }
    }
}
