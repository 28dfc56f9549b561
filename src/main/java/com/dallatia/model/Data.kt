/*
 * Models server records parsed by Gson with one broad class whose fields cover media titles,
 * studios, users, coin transactions, subscriptions, invites and paging. Each constructor property
 * maps to a JSON key, and several properties hold Data or lists of Data, so a parsed response
 * forms a tree of this same type. The "season_id" value is kept raw as a JsonElement and read only
 * through two computed properties: one turns any accepted form into id text, the other gives the
 * id and title together when the server sent an object.
 */
package com.dallatia.model

import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dallatia.payment.model.Media
import com.dallatia.server.TagsDeserializer
import com.dallatia.shodetailpage.model.AccessPeriod
import com.dallatia.shodetailpage.model.Genre
import com.dallatia.shodetailpage.model.MasterDetails
import com.dallatia.shodetailpage.model.NewImageData
import com.dallatia.shodetailpage.model.SeasonId
import com.dallatia.shodetailpage.model.StarsLead
import java.io.Serializable

/**
 * Unless an instance creator is registered for this class, Gson builds it without calling this
 * constructor, since no no-argument constructor exists. A key missing from the JSON then leaves
 * its field null, zero or false whatever its declared Kotlin type. promoDetails accepts either
 * "promo_details" or "promoDetail" as its key. Because the class is Serializable, writing an
 * instance also writes every object reachable from its fields, so each nested value's runtime type
 * must be serializable as well for the write to succeed.
 */
data class Data(
    @SerializedName("__v")
    val v: Int,
    @SerializedName("_id")
    var pid: String,
    @SerializedName("category_id")
    var categoryId: String,
    @SerializedName("expiry_date")
    var expiryDate: String,
    @SerializedName("id")
    var id: Any,
    @SerializedName("is_allow")
    val isAllow: Boolean?,
    @SerializedName("master_details_id")
    val masterDetailsId: Genre,
    @SerializedName("is_archived")
    val isArchived: Any,
    @SerializedName("media_details_id")
    val mediaDetailsId: Genre,
    val transaction: TransactionId,
    @SerializedName("masterData")
    val masterData: Data,
    @SerializedName("promo_id")
    val promoId: String,
    @SerializedName("bg_card_color")
    val bgCardColor: String,
    var apiType: Int,
    @SerializedName("age_limit")
    val ageLimit: Int,
    @SerializedName("nextPage")
    var nextPage: String,
    @SerializedName("next")
    var next: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("action")
    var action: Int,
    @SerializedName(value = "promo_details", alternate = ["promoDetail"])
    val promoDetails: Genre,
    @SerializedName("season_id")
    private val seasonIdElement: JsonElement,

    @SerializedName("sho_details")
    val shoDetails: Data,
    @SerializedName("bought_count")
    val boughtCount: Int,
    @SerializedName("cinematography_by")
    val cinematographyBy: List<String>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("creator_id")
    val creatorId: String,
    @SerializedName("coins_id")
    val coinId: CoinId,
    @SerializedName("donation_amount")
    var donationAmount: Double,
    @SerializedName("artist_name")
    val artistName: String,
    @SerializedName("data")
    var data: List<Data>,
    @SerializedName("media_id")
    val mediaId: String,
    @SerializedName("watched_duration")
    val watchedDuration: String,
    @SerializedName("episode_index")
    val episodeIndex: Int?,
    @SerializedName("status")
    val status: Any,
    @SerializedName("audioState")
    var audioState: Int,
    @SerializedName("audio_count")
    val audioCount: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("directed_by")
    val directedBy: List<String>,
    @SerializedName("subtitles")
    var subtitles: ArrayList<SubtitleList>?,
    @SerializedName("editing_by")
    val editingBy: List<String>,
    @SerializedName("genre")
    val genre: List<Genre>,
    @SerializedName("default_genre")
    val defaultGenre: Genre,
    @SerializedName("default_language")
    val defaultLanguage: String,
    @SerializedName("geo_area")
    val geoArea: List<Any>,
    @SerializedName("geo_type")
    val geoType: Int,
    @SerializedName("episode_count")
    val episodeCount: Int,
    val signedKey: String,
    @SerializedName("card_type")
    val cardType: Int,
    @SerializedName("list")
    val list: List<Data>,
    @SerializedName("user_details")
    val userDetails: FeelersUserDetails,
    @SerializedName("name")
    val name: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("title_image")
    val titleImage: String?,
    @SerializedName("mobile_cover_image")
    val mobileCoverImage: String?,
    @SerializedName("mobile_poster_images")
    val mobilePosterImages: DefaultImage?,
    @SerializedName("mobile_studio_banner_images")
    val mobileStudioBannerImages: DefaultImage?,
    @SerializedName("studio_banner_images")
    val studioBannerImage: NewImageData?,
    @SerializedName("follow_count")
    var followCount: Int,
    @SerializedName("guds_count")
    var gudsCount: Int,
    @SerializedName("calnenex_release_date")
    val calnenexReleaseDate: String,
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("sho_released_on")
    val shoReleasedOn: String,
    val ads: List<Feelers>,
    @SerializedName("inc_id")
    val incId: Int,
    @SerializedName("is_read")
    var isRead: Boolean,
    @SerializedName("is_subscription")
    var isSubscription: Boolean,
    @SerializedName("is_user_subscribed")
    var isUserSubscribed: Boolean,
    @SerializedName("is_transcoded")
    var isTranscoded: Boolean,
    @SerializedName("hls_playlist_url")
    var hlsPlayListUrl: String,
    @SerializedName("is_archieved")
    val isArchieved: Boolean,
    @SerializedName("is_public")
    val isPublic: Int,
    @SerializedName("shoCount")
    val shoCount: Int,
    @SerializedName("seriesCount")
    val seriesCount: Int,
    @SerializedName("monetization")
    val monetization: Int,
    @SerializedName("is_geo_restricted")
    val isGeoRestricted: Boolean,
    @SerializedName("is_donation")
    val isDonation: Boolean,
    @SerializedName("is_proxy")
    val isProxy: Boolean,
    @SerializedName("is_release_requested")
    var isReleaseRequested: Int,
    @SerializedName("music_by")
    val musicBy: List<String>,
    @SerializedName("poster_image")
    val posterImage: String,
    @SerializedName("produced_by")
    val producedBy: List<String>,
    @SerializedName("sho_id")
    val shoId: String,
    @SerializedName("sho_type")
    var shoType: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("promo_slug")
    val promoSlug: String,
    @SerializedName("stars_leads")
    val starsLeads: List<StarsLead>,
    @SerializedName("story_plot_summary")
    val storyPlotSummary: String,
    @SerializedName("studio_id")
    val studioId: String,
    @SerializedName("calnenex_receipt")
    val calnenexReceipt: String,
    @SerializedName("transc_date")
    val transcDate: String,
    @SerializedName("transc_mode")
    val transcMode: String,
    @SerializedName("studio")
    val studio: List<Data>,
    @SerializedName("studio_name")
    val studioName: String,
    @SerializedName("profile_picture")
    val profilePicture: String,
    @SerializedName("studio_profile_picture")
    val studioProfilePicture: String,
    @SerializedName("studio_image")
    val studioImage: String,
    @SerializedName("studio_publilc")
    val studioPublilc: Int,
    @SerializedName("studio_published")
    val studioPublished: Int,
    @SerializedName("studio_slug")
    val studioSlug: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @JsonAdapter(TagsDeserializer::class)
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("feel_users")
    val feelUsers: ArrayList<String>,
    @SerializedName("thumbnail_image")
    var thumbnailImage: String,
    @SerializedName("new_thumbnail_images")
    val newThumbnailImages: NewImageData,
    @SerializedName("video_banner_images")
    val videoBannerImages: NewImageData,
    @SerializedName("audio_id")
    val audioID: String?,
    @SerializedName("home_banner_images")
    val homeBannerImages: NewImageData,
    @SerializedName("title")
    var title: String,
    @SerializedName("available_languages")
    var availableLanguages: List<String>,
    @SerializedName("feel_users_data")
    var feelerUserData: List<GenreData>,
    @SerializedName("available_subtitles")
    var availableSubtitle: List<String>,
    @SerializedName("audio_url")
    val audioUrl: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("publish_status")
    val publishStatus: Int,
    @SerializedName("stream_type")
    val streamType: Int,
    @SerializedName("video_duration")
    val videoDuration: String,
    @SerializedName("updator_id")
    val updatorId: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("total_coins")
    val totalCoins: Double,
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("coins_credit")
    val coinsCredit: Int,
    @SerializedName("coins_debit")
    val coinsDebit: Int,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("transaction_type")
    val transType: String,
    @SerializedName("prices")
    val prices: List<Prices>,
    @SerializedName("is_guds")
    var isGuds: Int,
    var scheduled: Boolean,
    @SerializedName("scheduled_at")
    var scheduledAt: String,
    @SerializedName("is_followed")
    var isFollowed: Int,
    var currency: String,
    var classification: Int,
    @SerializedName("writing_credits")
    val writingCredits: List<String>,
    @SerializedName("masterDetails")
    val masterDetails: List<MasterDetails>,
    @SerializedName("totalPages")
    var totalPages: Int?,
    @SerializedName("total")
    var total: Int?,
    @SerializedName("seasons_count")
    val seasonsCount: Int,
    @SerializedName("media")
    var media: List<Media>,
    @SerializedName("promos_count")
    val promosCount: Int,
    @SerializedName("total_video_duration")
    val totalDuration: Float,
    @SerializedName("view_count")
    var viewCount: Int,
    @SerializedName("is_allowed")
    val isAllowed: Int,
    @SerializedName("is_watch_later")
    var isWatchLater: Int,
    @SerializedName("studio_data")
    var studioData: StudioDetails,
    @SerializedName("studio_details")
    val studioDetails: StudioDetails,
    @SerializedName("master_details")
    val masterdetails: Data,
    @SerializedName("masterDetail")
    val masterDetail: Data,
    @SerializedName("banner_img")
    var bannerImg: String? = null,
    @SerializedName("promos")
    val promos: Data,
    @SerializedName("email")
    val email: String,
    @SerializedName("date")
    val inviteDate: String,
    @SerializedName("invite_msg")
    var inviteMsg: String,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("season_details")
    val seasonDetails: Genre,
    @SerializedName("access_period")
    val accessPeriod: AccessPeriod,
    @SerializedName("phone")
    val phoneNumber: String,
    @SerializedName("is_block")
    var isBlock: Boolean,
    @SerializedName("plan")
    var plan: Plan,
    @SerializedName("feel_users_count")
    var feelersUserCount: Int,
    @SerializedName("friend_name")
    var friendName: String,
    @SerializedName("payment_type")
    val paymentType: Int,
    @SerializedName("default_currency_type")
    val defaultCurrencyType: Int,
    @SerializedName("payment_status")
    val paymentStatus: Int,
    @SerializedName("sho_and_series")
    val shoSeries: Data,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("isGudsRating")
    var isGudsRating: Int,
    @SerializedName("total_guds")
    var totalGuds: Int,
    @SerializedName("friendDetails")
    val friendDetails: FriendsRatingList,
    @SerializedName("feed_back")
    var feedBack: String,
    @SerializedName("rating_points")
    var ratingPoints: Int,
    @SerializedName("access_validity")
    val accessValidity: AccessPeriod,
    @SerializedName("hls_url")
    val hlsUrl: String,
    @SerializedName("code")
    val languageCode: String?,
    @SerializedName("subscription_name")
    val subscriptionName: String?,
    @SerializedName("userDetails")
    val userCommentsList: FriendsRatingList,
    @SerializedName("subscriptions")
    val subscriptions: List<Subscription>,
    @SerializedName("specialSubscriptions")
    val specialSubscriptions: List<Subscription>,
    @SerializedName("user_subscription")
    val userSubscription: Subscription,
    @SerializedName("couponData")
    val couponData: CouponData,
    @SerializedName("subscription")
    val subscription: Subscription
) : Serializable {

    // "season_id" arrives either as a plain id string or as an object with "_id" and "title".
    val seasonId: String
        get() =
            when {
                // For the object form, a missing "_id" key yields "" instead of failing, so
                // callers get an empty id rather than an exception. A null or absent value also
                // yields "". Any other non-object value goes
                // through asString. A plain string comes back unchanged, and a JSON number comes
                // back as its decimal text, so 42 becomes "42".
                this.seasonIdElement?.isJsonNull != false -> ""
                // This branch comes after the null check, so the element is known to be non-null
                // here. It must also come before the else branch, because asString on an object
                // element throws. Each read re-checks the raw element; nothing is cached, and a
                // var-free private field means the result cannot change after parsing. Example:
                // {"_id":"s7","title":"Part Two"} yields "s7" and drops the title, which only
                // seasonObject exposes.
                this.seasonIdElement.isJsonObject -> this.seasonIdElement.asJsonObject.get("_id")?.asString ?: ""
                else -> this.seasonIdElement.asString!!
            }

    // Returns a SeasonId only when "season_id" was sent as an object. For a plain string or
    // number, as well as for a JSON null, it returns null even though seasonId still has the id
    // text. Callers that need the title must therefore handle null, and those needing just the id
    // should prefer seasonId, which covers every form. The value is rebuilt on each access, so
    // repeated reads give equal but distinct objects.
    val seasonObject: SeasonId?
        get() =
            when {
                // Each key is looked up independently and falls back to "" when absent. For
                // example, {"_id":"s7"} gives SeasonId("s7", "") and {"title":"Part Two"} gives
                // SeasonId("", "Part Two"). A numeric title such as 2 comes back as "2" through
                // asString. The "_id" logic here matches the object branch of seasonId, so the two
                // properties agree on the id for object input.
                this.seasonIdElement.isJsonObject -> SeasonId(
                    this.seasonIdElement.asJsonObject.get("_id")?.asString ?: "",
                    this.seasonIdElement.asJsonObject.get("title")?.asString ?: ""
                )
                else -> null
            }
}
