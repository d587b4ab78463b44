/*
 * Describes one applicant entry that Gson reads from JSON, matching keys through each
 * @SerializedName annotation.
 */
package alleren.com.ui.groupApply.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, including card and sex values, so callers convert them; instances
 * arrive in MyGroupApplyData.applyList.
 */
data class Apply(
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("cardNegative")
    val cardNegative: String,
    @SerializedName("cardPositive")
    val cardPositive: String,
    @SerializedName("classType")
    val classType: String,
    @SerializedName("subjectName")
    val subjectName: String,
    @SerializedName("userHead")
    val userHead: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("userPhone")
    val userPhone: String,
    @SerializedName("userSex")
    val userSex: String
)
