package com.ua.rensatix.developer.cms.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.developer.cms.data.model.Batch

class CmsBatchAdapter(private val context: Context,
                      private val listener: BatchListener,
                      private val shopPreferenceManager: ShopPreferenceManager) : RecyclerView.Adapter<CmsBatchAdapter.CmsBatchViewHolder>() {

    private var data: List<Batch> = ArrayList()

    override fun getItemCount() = data.size

    /**
     * Copies the list so later changes to the caller's list don't affect what is shown.
     */
    fun updateData(batches: List<Batch>) {
        data = ArrayList(batches)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CmsBatchViewHolder, position: Int) {
        val branchId = shopPreferenceManager.cloudCmsPreferences?.branchId ?: ""
        holder.bind(context, data[position], listener, branchId, shopPreferenceManager.cmsUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmsBatchViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_cms_batch, parent, false)
        // The branchId and cmsUrl passed here go unused; bind gets fresh values each time.
        val branchId = shopPreferenceManager.cloudCmsPreferences?.branchId ?: ""
        return CmsBatchViewHolder(itemView, branchId, shopPreferenceManager.cmsUrl)
    }

    class CmsBatchViewHolder(itemView: View, branchId: String, cmsUrl: String) : RecyclerView.ViewHolder(itemView) {
        private val container = itemView.findViewById<View>(R.id.container)
        private val titleText = itemView.findViewById<TextView>(R.id.cms_batch_title)
        private val batchIdText = itemView.findViewById<TextView>(R.id.cms_batch_branchid)
        private val releasedText = itemView.findViewById<TextView>(R.id.cms_batch_released)

        private val releasedFormat = itemView.resources.getString(R.string.cms_batch_released)
        private  val releasedFormatYes = itemView.resources.getString(R.string.yes)
        private val releasedFormatNo = itemView.resources.getString(R.string.no)

        fun bind(context: Context, data: Batch, listener: BatchListener?, cmsBranchId: String, cmsUrl: String) {
            titleText.text = data.title
            batchIdText.text = data.getBranchDisplayId()
            releasedText.text = String.format(releasedFormat, if (data.isReleased) releasedFormatYes else releasedFormatNo)

            // Colors are reset on every bind because recycled holders may still carry the accent.
            titleText.setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))
            batchIdText.setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))

            // A row is highlighted only when both branchId and baseUrl match, which tells apart
            // the two production MASTER entries sharing a branch.
            if (data.branchId == cmsBranchId && data.baseUrl == cmsUrl) {
                titleText.setTextColor(ContextCompat.getColor(context, com.ua.zenvenix.ecomm.components.R.color.accent_text))
                batchIdText.setTextColor(ContextCompat.getColor(context, com.ua.zenvenix.ecomm.components.R.color.accent_text))
            }

            container.setOnClickListener {
                listener?.onClick(data)
            }
        }
    }

    interface BatchListener {
        fun onClick(batch: Batch)
    }
}
