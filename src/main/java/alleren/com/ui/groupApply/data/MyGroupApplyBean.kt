/*
 * Wraps a response: a state string plus the group records read from the "data" key.
 */
package alleren.com.ui.groupApply.data

import com.google.gson.annotations.SerializedName

data class MyGroupApplyBean(
    @SerializedName("data")
    val myGroupApplyData: List<MyGroupApplyData>,
    @SerializedName("state")
    val state: String
)
