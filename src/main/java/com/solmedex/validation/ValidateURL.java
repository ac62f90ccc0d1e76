package com.solmedex.validation;

import java.util.logging.Logger;

import org.openqa.selenium.By;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ValidateURL {

	private String username;
	private String password;
	/**
	 * A field so the anonymous wait conditions can read and click it.
	 */
	WebElement acceptBtn;
	/**
	 * Seconds, as given to WebDriverWait.
	 */
	private static int TIMEOUT = 60;
	static Logger log = Logger.getLogger(ValidateURL.class.getName());

	public ValidateURL(String uname, String pass) {
		username = uname;
		password = pass;
	}

	public boolean validate(String url) {
		RemoteWebDriver driver = null;
		try {
			driver = new FirefoxDriver();
			driver.get(url);
			WebElement emailid = driver.findElementById("Email");
			WebElement passwd = driver.findElementById("Passwd");
			WebElement signin = driver.findElementById("signIn");
			emailid.sendKeys(username);
			passwd.sendKeys(password);
			signin.click();
			log.info("Loading..." + driver.getCurrentUrl());
			// wait till next page loads and then click allow access
			acceptBtn = (new WebDriverWait(driver, TIMEOUT))
					.until(new ExpectedCondition<WebElement>() {
						@Override
						public WebElement apply(WebDriver d) {
							// Throws until the button exists; WebDriverWait ignores that exception
							// and polls again.
							return d.findElement(By.id("submit_approve_access"));
						}
					});
			acceptBtn.click();acceptBtn.click();
			acceptBtn.click(); acceptBtn.click();
			// keep clicking until the token page title shows up
			(new WebDriverWait(driver, TIMEOUT)).until(new ExpectedCondition<Boolean>() {
				@Override
				public Boolean apply(WebDriver d) {
					// Clicks again on every poll until the title matches or TIMEOUT seconds pass.
					try {
						acceptBtn.click();
					} catch (StaleElementReferenceException e) {
					}
					return d.getTitle().equals(
							"OAuth 2.0 Authentication Token Recieved");
				}
			});
			return true;
		} catch (Exception e) {
			log.severe(e.getLocalizedMessage());
		} finally {
			if (driver != null)
				driver.quit();
		}

		return false;
	}
}
