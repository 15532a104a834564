// Stand-in for the app's backend (the HotBull API server): reads the multipart/form-data body
// that uploadPic sends (the form fields "type" and "file").
package stubserver

object Multipart {

    class Part(val name: String?, val fileName: String?, val contentType: String?, val data: ByteArray)

    fun parse(contentType: String, body: ByteArray): List<Part> {
        val boundary = contentType.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("boundary=") }?.removePrefix("boundary=")?.trim('"')
            ?: throw ApiError("400", "请求格式错误")
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            var from = start + delimiter.size
            // "--" after the delimiter ends the body
            if (from + 1 < body.size && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
            from = skipLineEnd(body, from)
            val next = indexOf(body, delimiter, from)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(Charsets.ISO_8859_1), from)
            if (headerEnd in 0 until next) {
                val headers = String(body, from, headerEnd - from, Charsets.UTF_8).split("\r\n")
                var dataEnd = next
                // the line end before the next delimiter belongs to it
                if (dataEnd - 2 >= headerEnd + 4 && body[dataEnd - 2] == '\r'.code.toByte() && body[dataEnd - 1] == '\n'.code.toByte()) dataEnd -= 2
                val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
                val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                parts.add(
                    Part(
                        param(disposition, "name"), param(disposition, "filename"), type,
                        body.copyOfRange(headerEnd + 4, dataEnd)
                    )
                )
            }
            start = next
        }
        return parts
    }

    private fun param(disposition: String, key: String): String? =
        Regex(";\\s*$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)

    private fun skipLineEnd(b: ByteArray, i: Int): Int =
        if (i + 1 < b.size && b[i] == '\r'.code.toByte() && b[i + 1] == '\n'.code.toByte()) i + 2 else i

    private fun indexOf(b: ByteArray, pattern: ByteArray, from: Int): Int {
        var i = from
        while (i <= b.size - pattern.size) {
            var j = 0
            while (j < pattern.size && b[i + j] == pattern[j]) j++
            if (j == pattern.size) return i
            i++
        }
        return -1
    }
}
