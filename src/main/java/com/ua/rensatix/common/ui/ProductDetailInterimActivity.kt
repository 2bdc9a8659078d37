package com.ua.rensatix.common.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.databinding.ActivityProductDetailInterimBinding
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import kotlin.ReplaceWith
import timber.log.Timber

@Keep
/**
 * Activity hosting the Product Detail navigation graph.
 *
 * Title: Product Detail
 * Description: Different sections of view are split into fragments
 */
internal class ProductDetailInterimActivity : AppCompatActivity(), PdpOpacityListener {
    companion object {
        /**
         * Pattern: Use a [NavDirections][androidx.navigation.NavDirections]
         */
        @Deprecated(
            message = "Navigation to PDP should be done using android navigation architecture",
            replaceWith = ReplaceWith(expression = "androidx.navigation.NavDirections"),
        )
        fun createIntent(
            context: Context,
            styleCode: String,
            colorCode: String?,
            sizeCode: String? = null,
        ): Intent =
            Intent(context, ProductDetailInterimActivity::class.java).putExtra(
                "PRODUCT_DETAIL_NAV_ARG_EXTRA",
                ProductDetailNavArg.StyleColorSizeCode(
                    styleCode,
                    colorCode,
                    sizeCode,
                )
            )
    }

    private var binding: ActivityProductDetailInterimBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("ProductDetailInterimActivity.onCreate:")

        with(ActivityProductDetailInterimBinding.inflate(layoutInflater)) {
            setContentView(root)
            binding = this
        }

        // Network monitoring is started for the whole app every time this screen is created.
        ShopApplication.applicationInstance.startListeningForNetworkGlobally()

        binding?.backArrow?.setOnClickListener {
            finish()
        }

        // The graph is set on every create: after recreation the NavHostFragment restores its
        // back stack once the graph is set again, and the listener follows it again.
        supportFragmentManager.findFragmentById(R.id.product_detail_host_fragment).run {
            // The host fragment must be a NavHostFragment, otherwise this cast throws during
            // onCreate.
            this as NavHostFragment
            val navController = this.navController

            // The back arrow shows only on the product page itself.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                binding?.let { binding ->
                    binding.backArrow.isVisible = destination.id == R.id.pdp_home
                }
            }

            // The typed getParcelableExtra overload exists only from API 33; older versions
            // need the deprecated generic form.
            val navArg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "PRODUCT_DETAIL_NAV_ARG_EXTRA",
                    ProductDetailNavArg.StyleColorSizeCode::class.java,
                )
            } else {
                intent.getParcelableExtra<ProductDetailNavArg.StyleColorSizeCode>(
                    "PRODUCT_DETAIL_NAV_ARG_EXTRA",
                )
            }

            val graph: NavGraph = navController.navInflater.inflate(R.navigation.pdp)
            // The start destination is forced to pdp_home, whatever the graph file declares,
            // so the back handling below can rely on it.
            graph.setStartDestination(R.id.pdp_home)
            // navArg may be null if the intent has no extra; the start destination then
            // receives a null "nav_arg".
            navController.setGraph(graph, Bundle().apply {
                putParcelable("nav_arg", navArg)
            })
        }

        // Handle the system Back button: navigate up within the PDP graph, or finish on its start destination
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.d("ProductDetailInterimActivity.handleOnBackPressed:")
                    // Inside the graph, back goes up one level. On pdp_home it finishes the
                    // activity instead of popping an empty stack.
                    if (findNavController(R.id.product_detail_host_fragment).currentDestination?.id != R.id.pdp_home) {
                        val navController = findNavController(R.id.product_detail_host_fragment)
                        navController.navigateUp()
                    } else {
                        finish()
                    }
                }
            },
        )
    }

    override fun onDestroy() {
        // The binding is cleared so that late nav or opacity callbacks turn into no-ops instead of
        // touching destroyed views.
        binding = null

        super.onDestroy()
    }

    /**
     * Tints the back arrow by blending between the black_800 and primary_foreground colors.
     * @param opacity [Float] Value between [0.0f, 1.0f]
     */
    override fun onOpacityChanged(opacity: Float) {
        Timber.d("ProductDetailInterimActivity.onOpacityChanged: opacity:$opacity")
        binding?.run {
            val black800Color = root.context.resources.getColor(R.color.black_800, root.context.theme)
            val primaryForegroundColor = root.context.resources.getColor(R.color.primary_foreground, root.context.theme)

            // An opacity of 0 gives black_800, 1 gives primary_foreground, and 0.5 gives an even
            // ARGB blend of the two.
            val color = ColorUtils.blendARGB(black800Color, primaryForegroundColor, opacity)

            backArrow.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("ProductDetailInterimActivity.onOptionsItemSelected:$item")
        return when (item.itemId) {
            android.R.id.home -> {
                Timber.d("ProductDetailInterimActivity.onOptionsItemSelected.home:")
                // Up is consumed in every case, but only finishes the activity on pdp_home; on
                // other destinations it does nothing here.
                if (findNavController(R.id.product_detail_host_fragment).currentDestination?.id == R.id.pdp_home) {
                    finish()
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
