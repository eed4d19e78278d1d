/*
 * Jackson holder pairing one live room with its list of recorded reviews.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class LivePageBean {

    var room: RoomBean? = null
    var roomReviews: ArrayList<LiveReviewBean>? = null

}
