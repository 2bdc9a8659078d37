package com.ua.rensatix.foryou.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.R
import com.ua.rensatix.foryou.data.CmsListData.BiteSizedVideoContent
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable
import java.util.Arrays

/**
 * Factory for the navigation actions leaving the For You screen. Instances are built only through
 * the companion functions, since the constructor is private.
 */
class ForYouFragmentDirections private constructor() {
	private data class ForYouToStoryScreen(
		val storyId: String,
		val fromForYouFeed: Boolean,
		val channel: String?,
		val subChannel: String?
	) : NavDirections {
		override val actionId: Int = R.id.for_you_to_story_screen

		/**
		 * The Bundle keys must match the argument names the destination reads. A null channel or
		 * subChannel is stored as a null entry rather than being left out.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("storyId", this.storyId)
				result.putBoolean("fromForYouFeed", this.fromForYouFeed)
				result.putString("channel", this.channel)
				result.putString("subChannel", this.subChannel)
				return result
			}
	}

	private data class ForYouToGiftCard(
		val styleCode: String,
		val colorCode: String?,
		val isGiftCard: Boolean,
		val isEGiftCard: Boolean
	) : NavDirections {
		override val actionId: Int = R.id.for_you_to_gift_card

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("styleCode", this.styleCode)
				result.putString("colorCode", this.colorCode)
				// These keys use snake_case while the properties use camelCase; the destination
				// reads the snake_case names.
				result.putBoolean("is_gift_card", this.isGiftCard)
				result.putBoolean("is_e_gift_card", this.isEGiftCard)
				return result
			}
	}

	private data class ForYouToGrid(
		val categoryId: String,
		val categoryName: String?,
		val minPrice: String?,
		val maxPrice: String?,
		val breadcrumbs: String?,
		val categoryCustomRefinements: Array<CustomRefinementDTO>?
	) : NavDirections {
		override val actionId: Int = R.id.for_you_to_grid

		/**
		 * Every optional string is put even when null, so the destination receives a key holding
		 * null, not a missing key.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("categoryId", this.categoryId)
				result.putString("categoryName", this.categoryName)
				result.putString("minPrice", this.minPrice)
				result.putString("maxPrice", this.maxPrice)
				result.putString("breadcrumbs", this.breadcrumbs)
				// A null array is stored as a null entry. The array itself is put into the Bundle,
				// not a copy of it.
				result.putParcelableArray("categoryCustomRefinements",
						this.categoryCustomRefinements)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ForYouToGrid) return false
			if (this.categoryId != other.categoryId) return false
			if (this.categoryName != other.categoryName) return false
			if (this.minPrice != other.minPrice) return false
			if (this.maxPrice != other.maxPrice) return false
			if (this.breadcrumbs != other.breadcrumbs) return false
			// Arrays are compared by reference
			if (this.categoryCustomRefinements != other.categoryCustomRefinements) return false
			return true
		}

		/**
		 * This is a 31-based polynomial hash, where a null string or a null array contributes 0.
		 * For example, with every optional field null, the result is categoryId.hashCode() * 31^5,
		 * with Int overflow wrapping.
		 */
		override fun hashCode(): Int {
			var result = this.categoryId.hashCode()
			result = 31 * result + (this.categoryName?.hashCode() ?: 0)
			result = 31 * result + (this.minPrice?.hashCode() ?: 0)
			result = 31 * result + (this.maxPrice?.hashCode() ?: 0)
			result = 31 * result + (this.breadcrumbs?.hashCode() ?: 0)
			result = 31 * result + Arrays.hashCode(this.categoryCustomRefinements)
			return result
		}
	}

	private data class ToVideoPlayerDialog(
		val timestamp: Long,
		val content: BiteSizedVideoContent
	) : NavDirections {
		override val actionId: Int = R.id.to_video_player_dialog

		override val arguments: Bundle
			@Suppress("CAST_NEVER_SUCCEEDS")
			get() {
				val result = Bundle()
				result.putLong("timestamp", this.timestamp)
				// The check is made on the declared class, not on the instance. If
				// BiteSizedVideoContent implements neither interface, the throw happens when
				// arguments is read, not when the direction is created.
				if (Parcelable::class.java.isAssignableFrom(BiteSizedVideoContent::class.java)) {
					result.putParcelable("content", this.content as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(BiteSizedVideoContent::class.java)) {
					result.putSerializable("content", this.content as Serializable)
				} else {
					throw UnsupportedOperationException(BiteSizedVideoContent::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	private data class ToPdp(
		val navArg: ProductDetailNavArg
	) : NavDirections {
		override val actionId: Int = R.id.to_pdp

		override val arguments: Bundle
			@Suppress("CAST_NEVER_SUCCEEDS")
			get() {
				val result = Bundle()
				// Parcelable is tried before Serializable, so a type implementing both is stored
				// as a Parcelable under "nav_arg".
				if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
					result.putParcelable("nav_arg", this.navArg as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
					result.putSerializable("nav_arg", this.navArg as Serializable)
				} else {
					throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	private data class ToQuickAddToBagDialog(
		val navArg: ProductDetailNavArg
	) : NavDirections {
		override val actionId: Int = R.id.to_quick_add_to_bag_dialog

		override val arguments: Bundle
			@Suppress("CAST_NEVER_SUCCEEDS")
			get() {
				val result = Bundle()
				// This uses the same "nav_arg" key and the same Parcelable-first choice as ToPdp,
				// so both destinations read the argument in the same way.
				if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
					result.putParcelable("nav_arg", this.navArg as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
					result.putSerializable("nav_arg", this.navArg as Serializable)
				} else {
					throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	private data class ToLogin(
		val originator: String,
		val initialTab: Int,
		val showLoyaltyCheckbox: Boolean
	) : NavDirections {
		override val actionId: Int = R.id.to_login

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The order of the put calls does not matter; only the key names do.
				// "show_loyalty_checkbox" is snake_case.
				result.putInt("initialTab", this.initialTab)
				result.putBoolean("show_loyalty_checkbox", this.showLoyaltyCheckbox)
				result.putString("originator", this.originator)
				return result
			}
	}

	companion object {
		fun forYouToStoryScreen(
			storyId: String,
			fromForYouFeed: Boolean = false,
			channel: String? = null,
			subChannel: String? = null
		): NavDirections = ForYouToStoryScreen(
				storyId,
				fromForYouFeed,
				channel,
				subChannel
		)

		fun forYouToGiftCard(
			styleCode: String,
			colorCode: String?,
			isGiftCard: Boolean,
			isEGiftCard: Boolean
		): NavDirections = ForYouToGiftCard(
				styleCode,
				colorCode,
				isGiftCard,
				isEGiftCard
		)

		/**
		 * When not supplied, minPrice and maxPrice default to the string "0", and breadcrumbs
		 * defaults to an empty string rather than null.
		 */
		fun forYouToGrid(
			categoryId: String,
			categoryName: String? = null,
			minPrice: String? = "0",
			maxPrice: String? = "0",
			breadcrumbs: String? = "",
			categoryCustomRefinements: Array<CustomRefinementDTO>? = null
		): NavDirections = ForYouToGrid(
				categoryId,
				categoryName,
				minPrice,
				maxPrice,
				breadcrumbs,
				categoryCustomRefinements
		)

		/**
		 * No default exists for timestamp, so the caller chooses the Long value that is passed
		 * through unchanged.
		 */
		fun toVideoPlayerDialog(timestamp: Long, content: BiteSizedVideoContent): NavDirections =
				ToVideoPlayerDialog(timestamp, content)

		fun forYouToForYouPreferences(): NavDirections =
				ActionOnlyNavDirections(R.id.for_you_to_for_you_preferences)

		fun toPdp(navArg: ProductDetailNavArg): NavDirections = ToPdp(navArg)

		fun toQuickAddToBagDialog(navArg: ProductDetailNavArg): NavDirections =
				ToQuickAddToBagDialog(navArg)

		fun toLogin(
			originator: String,
			initialTab: Int,
			showLoyaltyCheckbox: Boolean
		): NavDirections = ToLogin(originator, initialTab, showLoyaltyCheckbox)
	}
}
