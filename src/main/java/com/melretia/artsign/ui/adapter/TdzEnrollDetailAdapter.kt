/*
 * Binds each CommonListEntry into a list row by copying its title and content into the row's title
 * and content text views.
 */
package com.melretia.artsign.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melretia.artsign.R
import com.melretia.artsign.entry.CommonListEntry

/**
 * 招生详情适配器
 */
class TdzEnrollDetailAdapter protected constructor() :
    BaseQuickAdapter<CommonListEntry, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: CommonListEntry) {
        helper.setText(R.id.title, item.title)
            .setText(R.id.content, item.content)
    }


}
