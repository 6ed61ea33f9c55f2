package translation

/**
 * The target language of a translation, as each translation service names it: [youdao]
 * (zh-CHS, zh-CHT, en), [myMemory] (zh-CN, zh-TW, en-GB), [gtx] (zh-CN, zh-TW, en; also the prefix
 * of the translation cache keys) and [transmart] (zh, zh-TW, en).
 */
data class LangPair(
    val youdao: String,
    val myMemory: String,
    val gtx: String,
    val transmart: String,
)
