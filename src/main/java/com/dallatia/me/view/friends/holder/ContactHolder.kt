/*
 * Fills one contact row: it hides the SMS invite card for contacts of type 2, shows the name and
 * number, and sets the avatar. The avatar is either the profile picture, decoded from its URI at a
 * requested 300 by 300, or the name's initial. A failure while parsing or decoding falls back to
 * the initial, so the avatar shows text instead of staying empty.
 */
package com.dallatia.me.view.friends.holder

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.entity.ContactDetail
import com.dallatia.player.holder.customview.CustomImageView

class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mContactName: TextView? = itemView.findViewById(R.id.contact_name)
    private var mContactNumber: TextView? = itemView.findViewById(R.id.contact_num)
    private var mProfileImage: CustomImageView? = itemView.findViewById(R.id.iv_contact_profile)
    private var cvSmsInvite: CardView? = itemView.findViewById(R.id.cv_sms_invite)

    fun bind(friendsDetails: ContactDetail, context: Activity){
          // Only type 2 hides the card and every other type shows it again, which matters because
          // a recycled holder keeps the previous row's visibility.
          if(friendsDetails.type==2){
              cvSmsInvite?.visibility= View.GONE
          }else{
              cvSmsInvite?.visibility= View.VISIBLE
          }
         mContactName?.text=friendsDetails.name
         mContactNumber?.text=friendsDetails.mobilenumber
          if(friendsDetails.profilePicture.length>0){
                  try {
                      var uri = Uri.parse(friendsDetails.profilePicture)
                      var bitmap = Utils().decodeSampledBitmapFromUri(context, uri!!, 300, 300)
                      // The fallback below uses first() rather than firstOrNull(), so a blank name
                      // throws and the catch then shows "?".
                      if (bitmap != null) {
                          mProfileImage?.setImageBitmap(bitmap)
                      } else {
                          // Fall back to the name's initial when no picture could be decoded
                          mProfileImage?.updateText(
                              friendsDetails.name?.trim()?.first()?.uppercaseChar()
                                  ?.toString() ?: "?"
                          )
                      }

                  }catch (ex:Exception){
                      // This covers parse and decode errors and the blank-name case above, logging
                      // the error before falling back to the initial.
                      Logger().logError(ex)
                      mProfileImage?.updateText(
                          friendsDetails.name?.trim()?.firstOrNull()?.uppercaseChar()
                              ?.toString() ?: "?"
                      )
                  }
              }else{
                  // The initial is the first character of the trimmed name, uppercased, so " anna"
                  // gives "A"; a null or blank name gives "?".
                  mProfileImage?.updateText(
                      friendsDetails.name?.trim()?.firstOrNull()?.uppercaseChar()
                          ?.toString() ?: "?"
                  )
              }


    }


}
