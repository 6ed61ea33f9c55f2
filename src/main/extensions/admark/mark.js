// 广告标记：在网页的广告位上画一个小红牌「广告」。页面加载完后由浏览器注入，重复注入不会重复画。
(function () {
  var slots = document.querySelectorAll('ins.adsbygoogle,[id^="google_ads_"],[id^="div-gpt-ad-"],.ad-banner,.ad-slot,.ad-container,.ad-wrapper,iframe[src*="/ads/"]');
  for (var i = 0; i < slots.length; i++) {
    var slot = slots[i];
    if (slot.getAttribute('data-cb-admark') || !slot.parentNode) continue;
    slot.setAttribute('data-cb-admark', '1');
    var tag = document.createElement('span');
    tag.textContent = '广告';
    tag.style.cssText = 'display:inline-block;background:#e53935;color:#fff;font:bold 10px/14px sans-serif;padding:0 4px;border-radius:3px;';
    slot.parentNode.insertBefore(tag, slot);
  }
})();
