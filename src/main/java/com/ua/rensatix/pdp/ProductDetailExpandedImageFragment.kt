package com.ua.rensatix.pdp

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentProductDetailExpandedImageBinding
import com.ua.rensatix.pdp.adapter.ImagePagerAdapter

import timber.log.Timber

class ProductDetailExpandedImageFragment :
    Fragment(R.layout.fragment_product_detail_expanded_image) {

    private val safeArgs: ProductDetailExpandedImageFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The layout is inflated by the Fragment constructor, so the binding only binds to the
        // existing view.
        val binding = FragmentProductDetailExpandedImageBinding.bind(view)

        binding.toolbar.apply {
            // Handle back button presses
            setupWithNavController(findNavController())
        }

        binding.imageCarouselViewPager.apply {
            val adapter = ImagePagerAdapter().apply {
                // The navigation argument is an array; the adapter takes a list, so it is copied
                // before submitting.
                val imageUrls = safeArgs.imageUrlsList.toList()
                submitList(imageUrls)
            }

            this.adapter = adapter

            // Jumps straight to the image chosen on the previous screen. Without smooth scrolling
            // the pager opens on that page instead of animating through the earlier ones.
            setCurrentItem(safeArgs.initialPosition, false)
        }

        // Links the tab row to the pager so each page gets a tab. The tabs act as position dots,
        // so the callback only logs and never sets tab text.
        TabLayoutMediator(
            binding.imageCarouselTabLayout,
            binding.imageCarouselViewPager
        ) { tab, position ->
            Timber.d("ProductDetailExpandedImageFragment.onConfigureTab: tab:$tab, position:$position")
        }.attach()

        // Report the selected image position back to the previous destination
        findSafeNavController(R.id.pdp_expanded_image)?.previousBackStackEntry?.savedStateHandle?.let { handle ->
            binding.imageCarouselTabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Writes to the previous destination's SavedStateHandle so it can scroll its
                    // own carousel to match once this screen is popped. The key must match the one
                    // it reads.
                    handle["IMAGE_CAROUSEL_POSITION"] = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }
    }
}
