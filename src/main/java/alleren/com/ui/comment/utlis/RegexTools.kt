package alleren.com.ui.comment.utlis

import java.util.regex.Pattern

object RegexTools {
    fun getUrls(content: String): List<String> {
        if (content.contains("content://")) {
            val s = content.substring(content.indexOf("content"), content.length)
            return s.split(";")
        }
        val regex = "[^://]*?\\.(com|cn|net|org|biz|info|cc|tv).*"
        val p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val matcher = p.matcher(content)
        if (matcher.find()) {
            return ("http://" + matcher.group()).split(";")

        }
        return emptyList()
    }


    /**
     * Same two cases as getUrls without splitting; returns an empty string when neither matches.
     */
    fun getre(content: String): String {
        if (content.contains("content://")) {
            val s = content.substring(content.indexOf("content"), content.length)

            return s

        }
        val regex = "[^://]*?\\.(com|cn|net|org|biz|info|cc|tv).*"
        val p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val matcher = p.matcher(content)
        if (matcher.find()) {
            return "http://" + matcher.group()

        }
        return ""
    }
}
