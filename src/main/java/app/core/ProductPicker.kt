/*
 * Builds a full-screen card holding a four-column grid of product tiles and sends a tile tap to
 * the matching screen. The constructor inflates the layout, fills the product list, sizes the card
 * from a dp width, and registers itself as the adapter's click listener. The large-car tile is
 * added only when showLargeCar is set. onProductClick matches the tapped model's image resource to
 * choose an intent, then finishes the hosting activity and dismisses the card.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.design.widget.CoordinatorLayout
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater

import com.obrivia.app.R
import com.obvaria.asphalt.fullScreenCard.FullScreenCard

/**
 * context is cast to Activity in init and in several click branches, so passing a non-Activity
 * context throws ClassCastException.
 */
class ProductPicker @JvmOverloads constructor(
    private var context: Context,
    private val showLargeCar: Boolean,
    private val callback: Callback2? = null
) : ProductClickListener {
    private val products: MutableList<ProductModel> = ArrayList()
    val adapter: ProductsAdapter
    val card: FullScreenCard
    val recyclerView: RecyclerView
    /**
     * Card width in dp is 500 when the large-car tile is shown and 450 otherwise; init converts it
     * to pixels.
     */
    private val cardWidthDp: Int

    /**
     * Dispatch is keyed on productImg, not the title, so each tile's drawable must be distinct. An
     * image with no branch starts nothing but still finishes the activity and dismisses the card.
     */
    override fun onProductClick(model: ProductModel) = with(model) {
        when {
            // The integers passed to createTypeIntent and launchActivity are forwarded unchanged
            // as type codes.
            productImg == R.drawable.ic_product_gojek -> 
                context.startActivity(TransportIntents.Companion.createTypeIntent(context, 1))
            productImg == R.drawable.ic_product_gocar ->
                context.startActivity(TransportIntents.Companion.createTypeIntent(context, 24))
            productImg == R.drawable.ic_product_gocar_xl ->
                context.startActivity(TransportIntents.Companion.createTypeIntent(context, 43))
            productImg == R.drawable.ic_product_bluebird ->
                context.startActivity(TransportIntents.Companion.createTypeIntent(context, 19))
            productImg == R.drawable.ic_product_gofood ->
                context.startActivity(Intent("food.home"))
            productImg == R.drawable.ic_product_go_send ->
                launchActivity(ActivityNames.getKilatSendActivityName(), 14, "bike")
            productImg == R.drawable.ic_product_gopulsa -> {
                val intent = Intent("gojek.pulsa.intents.home")
                // Setting the package limits this implicit intent to components inside this app.
                intent.setPackage((context as Activity).packageName)
                context.startActivity(intent)
            }
            productImg == R.drawable.ic_product_go_shop -> {
                context.startActivity(RegexUtil.intentForClass(
                    context as Activity,
                    "com.obvaria.shop.v3.ShopActivity"
                ))
            }
            productImg == R.drawable.ic_product_go_deals -> {
                val intent = Intent("android.intent.action.VIEW", Uri.parse("gojek://godeals"))
                intent.setPackage((context as Activity).packageName)
                context.startActivity(intent)
            }
            productImg == R.drawable.ic_product_gotix ->
                launchActivity(ActivityNames.getGotixActivityName(), 8, "")
            productImg == R.drawable.ic_product_go_box ->
                launchActivity(ActivityNames.getCargoTypeActivityName(), 7, "bike")
            // The service_type extra is added only when intentForClass returns a non-null intent.
            productImg == R.drawable.ic_product_gomassage ->
                context.startActivity(RegexUtil.intentForClass(
                    context,
                    "com.obvaria.life.LifePlayStoreRedirectionActivity"
                )?.apply {
                    putExtra("service_type", 16)
                })
            productImg == R.drawable.ic_product_gobills -> {
                val intent = Intent("gojek.gobills.intents.home")
                intent.setPackage((context as Activity).packageName)
                context.startActivity(intent)
            }
        }
        (context as Activity).finish()
        card.dismiss()
    }

    /**
     * Builds an explicit intent by class name inside this app's package and sends the vehicle and
     * service types as extras. For example, the box tile passes vehicleType "bike" with service
     * type 7.
     */
    private fun launchActivity(className: String, serviceType: Int, vehicleType: String) =
        with(Intent()) {
            setClassName(context, className)
            putExtra("VEHICLE_TYPE", vehicleType)
            putExtra("service_type", serviceType)
            setPackage(context.packageName)
            context.startActivity(this)
        }

    interface Callback2

    init {
        // Turned on before inflation so vector drawable resources referenced by the layout can
        // load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_product_picker
            , CoordinatorLayout(context), false
        )

        recyclerView = view.findViewById(R.id.recycler_view_products)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        // Insertion order is the grid's display order. With showLargeCar the list holds 13 tiles,
        // otherwise 12.
        with(products) {
            add(ProductModel(R.drawable.ic_product_gojek, "GoRide"))
            add(ProductModel(R.drawable.ic_product_gocar, "GoCar"))
            add(ProductModel(R.drawable.ic_product_bluebird, "GoBluebird"))
            if (showLargeCar) add(ProductModel(R.drawable.ic_product_gocar_xl, "GoCar (L)"))
            add(ProductModel(R.drawable.ic_product_gofood, "GoFood"))
            add(ProductModel(R.drawable.ic_product_go_send, "GoSend"))
            add(ProductModel(R.drawable.ic_product_go_deals, "GoDeals", true))
            add(ProductModel(R.drawable.ic_product_gopulsa, "GoPulsa", true))
            add(ProductModel(R.drawable.ic_product_gobills, "GoBills", true))
            add(ProductModel(R.drawable.ic_product_go_shop, "GoShop"))
            add(ProductModel(R.drawable.ic_product_gotix, "GoTix"))
            add(ProductModel(R.drawable.ic_product_go_box, "GoBox", true))
            add(ProductModel(R.drawable.ic_product_gomassage, "GoMassage", true))
        }
        val d = ((context as Activity).resources).displayMetrics

        cardWidthDp = if (showLargeCar) 500 else 450

        // The dp width is converted to pixels with the screen density. For example, 500 dp at
        // density 2.625 gives 1312.5, which Math.round turns into 1313 px.
        card = FullScreenCard(
            context as Activity,
            view,
            Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardWidthDp.toFloat(), d))
        )
        // Setting this picker as the click listener sends every tile tap to onProductClick.
        adapter = ProductsAdapter(products)
        adapter.clickListener = this
    }
}
