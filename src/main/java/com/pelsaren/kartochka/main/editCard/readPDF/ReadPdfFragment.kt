package com.pelsaren.kartochka.main.editCard.readPDF

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.data.constans.Constants
import com.pelsaren.kartochka.databinding.FragmentReadPdfBinding

import java.io.File

/**
 * Reader of a local PDF file: the path comes in the PATCH_ATTACHMENT argument, the toolbar title
 * in TITLE_PDF; the back icon returns to the previous screen.
 */
class ReadPdfFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_read_pdf, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentReadPdfBinding.bind(view)
        binding.toolbarPdf.titlePdf.text = arguments?.getString(Constants.TAG_TITLE_PDF)
        binding.toolbarPdf.ivBack.setOnClickListener { findNavController().popBackStack() }
        arguments?.getString(Constants.TAG_PATCH_ATTACHMENT)?.let {
            binding.pdfView.fromFile(File(it)).show()
        }
    }
}
