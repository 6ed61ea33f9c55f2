/*
 * Adds or removes a dark style in a WebView page by running one of two JavaScript snippets, and
 * skips hosts marked exempt. The exempt host set is read from SharedPreferences on the first check
 * and kept in a Compose state.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf

object SiteUtils {
    /**
     * The enable script runs only for http, https or file URLs whose host is not exempt. A null
     * URL becomes empty and so always gets the disable script.
     */
    fun injectDarkStyle(view: WebView, url: String?, enabled: Boolean) {
        val u = url.orEmpty()
        val s = if (enabled && (
                    u.startsWith("http://") ||
                    u.startsWith("https://") ||
                    u.startsWith("file://")
                ) && !isExempt(view.context, u)) {
            enableScript
        } else {
            disableScript
        }
        // Script errors are ignored, and the null callback discards the script's result.
        runCatching {
            view.evaluateJavascript(s, null)
        }
    }

    /**
     * Guards loadExemptHosts so that the preferences are read only once.
     */
    private var initialized = false
    val exemptHostsState = mutableStateOf<Set<String>>(emptySet())

    /**
     * Loads, once, the hosts exempt from the web dark style.
     * Reads host set from SharedPreferences via StringSet.
     */
    fun loadExemptHosts(context: Context) {
        if (initialized) return
        val sp = context.applicationContext.getSharedPreferences("cb.webdark.v1", 0)
        exemptHostsState.value = sp.getStringSet("exempt_hosts", emptySet())?.toSet() ?: emptySet()
        initialized = true
    }

    fun extractHost(url: String?): String = runCatching {
        Uri.parse(url.orEmpty()).host?.lowercase().orEmpty()
    }.getOrDefault("")

    fun isExempt(context: Context, url: String?): Boolean {
        loadExemptHosts(context)
        val h = extractHost(url)
        // An empty host is never treated as exempt.
        return h.isNotEmpty() && exemptHostsState.value.contains(h)
    }

    /**
     * Adds no style if the node already exists, or if the body (falling back to html) has a
     * background with alpha of at least 0.15 and luminance below 0.24. For example, rgb(20,20,20)
     * gives about 0.078 and is skipped.
     */
    private val enableScript = """
        (function(){
          try{
            var id='__cb_web_dark_style';
            var old=document.getElementById(id);
            function parseRgb(str){
              if(!str)return null;
              var m=str.match(/rgba?\((\d+),\s*(\d+),\s*(\d+)(?:,\s*([\d.]+))?\)/);
              if(!m)return null;
              var a=m[4]===undefined?1:parseFloat(m[4]);
              if(a<0.15)return null;
              return [+m[1],+m[2],+m[3]];
            }
            function isAlreadyDark(){
              var b=document.body, h=document.documentElement;
              var csB=b?getComputedStyle(b):null, csH=h?getComputedStyle(h):null;
              var rgb=(csB&&parseRgb(csB.backgroundColor))||(csH&&parseRgb(csH.backgroundColor));
              if(!rgb)return false;
              var lum=(0.2126*rgb[0]+0.7152*rgb[1]+0.0722*rgb[2])/255;
              return lum<0.24;
            }
            if(!old && isAlreadyDark()) return;
            if(old) return;
            var s=document.createElement('style');
            s.id=id;
            s.textContent=
              'html{filter:invert(0.92) hue-rotate(180deg) !important;background-color:#121212 !important;}'+
              'img,video,picture,canvas,svg,iframe,[style*="background-image"]{filter:invert(1) hue-rotate(180deg) !important;}'+
              'img[src$=".svg"]{filter:none !important;}';
            (document.head||document.documentElement).appendChild(s);
          }catch(e){}
        })();
    """.trimIndent()

    /**
     * Removes the style node with the same id and does nothing if the node is absent.
     */
    private val disableScript = """
        (function(){
          try{
            var el=document.getElementById('__cb_web_dark_style');
            if(el&&el.parentNode)el.parentNode.removeChild(el);
          }catch(e){}
        })();
    """.trimIndent()
}
