package com.valmenex

import app.calreto.earning.payout.NinjaNetwork.NinjaClient
import app.calreto.earning.payout.NinjaNetwork.NinjaNetwork

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Mode 0 returns a Retrofit instance built with a lenient Gson converter. Any other mode returns a
 * NinjaNetwork service from retrofit.
 */
class ApiServiceFactory(
	val client: NinjaClient,
	val mode: Int
) : () -> Any {
	override fun invoke(): Any {
		return when (mode) {
			0 -> Retrofit.Builder()
				.baseUrl(System.getProperty("api.base.url", "https://rewardsapp.example/Api/NJapi101/")!!)
				.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
				.client(client.httpClient.value as OkHttpClient)
				.build()

			else -> (client.retrofit.value as Retrofit).create(NinjaNetwork::class.java)
		}
	}
}
