// Stand-in for the shop's web pages the app opens in its WebView (help, FAQ, privacy, terms on help.shop.example,
// privacy.shop.example, www.shop.example) served from stubs/servers/data/pages, and for the image CDN
// (media.store.example, scene7): a plain one-colour PNG for each asset, its colour taken from the asset's name.
package servers

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class Pages : StandIn {
    private val images = listOf("media.store.example", "images.example", "brand.scene7.example", "shop.scene7.example")
    override val hosts = listOf("help.shop.example", "privacy.shop.example", "help.store.example", "www.shop.example") + images

    override fun handle(call: Call): Reply {
        if (call.host in images) return image(call.path)
        val where = (call.path + " " + call.query.values.flatten().joinToString(" ")).lowercase()
        val page = when {
            "terms" in where -> "terms"
            "faq" in where -> "faq"
            "privacy" in where || call.host.startsWith("privacy.") -> "privacy"
            else -> "help"
        }
        return Reply(200, dataFile("pages/$page.html").readText(), "text/html; charset=utf-8")
    }

    private fun image(path: String): Reply {
        // Every asset is the same 64x64 PNG whatever size or format its query asks for, whereas
        // Scene7 renders the stored image as requested.
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.getHSBColor((path.hashCode() and 0xffff) / 65535f, 0.35f, 0.85f)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        val out = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }
        return Reply(200, "", "image/png", bytes = out.toByteArray())
    }
}
